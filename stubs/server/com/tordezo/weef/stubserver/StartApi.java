// Stand-in for the app backend (see StubServer): the endpoints of the start chain — tokens and
// login, app version, ads and banners, VIP state, unread counts, the home feed, the Me counters
// and the first pages of the dynamic tabs.
package com.tordezo.weef.stubserver;

import com.tordezo.weef.stubserver.StubServer.Fail;
import com.tordezo.weef.stubserver.Store.User;
import com.tordezo.weef.stubserver.Store.Work;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import static com.tordezo.weef.stubserver.Store.map;

class StartApi {
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        // ---- account
        s.on("app/auth/user/ticket", false, r -> {
            String token = "v-" + UUID.randomUUID();
            r.store.visitorTokens.add(token);
            return map("token", token);
        });
        s.on("app/api/sms/send", false, r -> {
            String phone = r.s("phone", "").replace(" ", "");
            Long last = r.store.smsSentAt.get(phone);
            if (last != null && System.currentTimeMillis() - last < 60_000) throw new Fail(10013, "请求验证码过于频繁");
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            r.store.smsCodes.put(phone, code);
            r.store.smsSentAt.put(phone, System.currentTimeMillis());
            System.out.println("SMS to " + phone + ": 验证码 " + code);
            return map("smsCode", code);
        });
        s.on("app/auth/user/login", false, r -> {
            Store st = r.store;
            String phone = r.s("phone", "").replace(" ", "");
            String code = r.s("code", "");
            User u = st.userByPhone(phone);
            if (!code.isEmpty()) {
                if (!code.equals(st.smsCodes.get(phone))) throw new Fail(10008, "验证码错误");
                st.smsCodes.remove(phone);
                if (u == null) { // first login creates the account
                    u = new User();
                    u.id = st.users.stream().mapToLong(x -> x.id).max().orElse(10000) + 1;
                    u.numId = String.valueOf(u.id);
                    u.phone = phone;
                    u.nickname = "配音新人" + phone.substring(Math.max(0, phone.length() - 4));
                    u.avatar = "files/img/avatar-" + u.id + ".png";
                    u.grade = "-1";
                    u.level = 1;
                    u.createTime = Store.now();
                    st.users.add(u);
                }
            } else if (u == null || u.password == null || !u.password.equals(r.s("password"))) {
                throw new Fail(10010, "手机号或密码错误");
            }
            String token = "u-" + UUID.randomUUID();
            st.tokens.put(token, u.id);
            return map("token", token, "rongcToken", "rc-" + u.id);
        });
        s.on("app/auth/user/invalid", false, r -> {
            if (r.store.tokens.remove(r.s("token")) == null) throw new Fail(10009, "登录状态不存在");
            return null;
        });

        // ---- app start: version, ads, VIP, unread counts
        s.on("app/api/app_version/info", false, r -> {
            Store.AppVersion v = r.store.appVersion;
            return v != null && compare(v.version, r.s("version", "0.0.0")) > 0
                    ? map("version", v.version, "content", v.content, "isForce", v.isForce, "url", r.store.url(v.url)) : null;
        });
        s.on("app/api/banner/screen", false, r -> ad(r.store, "screen"));
        s.on("app/api/banner/home/toast", false, r -> ad(r.store, "toast"));
        s.on("app/api/banner/redpacket", false, r -> ad(r.store, "redpacket"));
        s.on("app/api/user/check/vip", true, r -> vipInfo(r.user));
        s.on("app/api/user/take/vip", true, r -> {
            throw new Fail(10020, "会员需购买开通");
        });
        s.on("app/api/message/new", true, r -> {
            Store st = r.store;
            long me = r.user.id;
            return map("likeCount", st.likes.stream().filter(l -> l.userId != me && st.likeOwner(l) == me
                            && newer(l.createTime, r.user.likeSeen)).count(),
                    "commCount", st.comments.stream().filter(c -> c.userId != me && c.isDelete == 0
                            && st.commentTarget(c) == me && newer(c.createTime, r.user.commSeen)).count(),
                    "visitorCount", st.visits.stream().filter(v -> v.hostId == me && newer(v.createTime, r.user.visitorSeen)).count(),
                    "followerCount", st.follows.stream().filter(f -> f.followeeId == me && newer(f.createTime, r.user.fansSeen)).count());
        });

        // ---- home feed
        s.on("app/api/home/list", false, r -> {
            Store st = r.store;
            List<Object> rows = new ArrayList<>();
            rows.add(map("sectionId", 0, "type", 0, "title", "", "elementData", st.banners.stream()
                    .filter(b -> "home".equals(b.place)).map(st::bannerJson).collect(Collectors.toList())));
            for (Store.Section sec : st.sections) {
                List<Object> items = sec.type == 1
                        ? st.videos.stream().filter(v -> v.sectionId == sec.id).limit(4).map(st::videoJson).collect(Collectors.toList())
                        : st.albums.stream().filter(a -> a.sectionId == sec.id).limit(sec.type == 4 ? 8 : 4)
                        .map(st::albumJson).collect(Collectors.toList());
                rows.add(map("sectionId", sec.id, "type", sec.type, "title", sec.title, "elementData", items));
            }
            // the function row's marks: check-in is new until the user has checked in today
            boolean newCheck = r.user == null || !Store.now().substring(0, 10).equals(r.user.checkinDate);
            rows.add(map("sectionId", 0, "type", 5, "title", "", "elementData",
                    List.of(map("newCheck", newCheck, "newRanking", st.newRanking, "newGoods", st.newGoods))));
            return map("mainData", rows);
        });

        // ---- me
        s.on("app/api/user/detail", true, r -> r.store.userJson(r.user, r.user));
        s.on("app/api/user/infoNum", true, r -> {
            Store st = r.store;
            return map("followerNum", st.followerNum(r.user), "followeeNum", st.followeeNum(r.user),
                    "workNum", st.worksOf(r.user, r.user).size(), "likeCount", st.likesReceived(r.user));
        });

        // ---- dynamic tabs
        s.on("app/api/statuses/hot", false, r -> {
            Store st = r.store;
            List<Work> hot = st.publicWorks().stream()
                    .sorted(Comparator.comparingInt((Work w) -> -(st.likeCount(1, w.id) * 10 + w.playCount)))
                    .collect(Collectors.toList());
            List<Work> rows = Store.page(hot, r.i("page", 1), r.i("limit", 8));
            return map("total", hot.size(), "videos", st.worksJson(rows, r.user),
                    "recommendUsers", st.usersJson(st.suggestions(r.user, 10), r.user));
        });
        s.on("app/api/statuses/latest", false, r -> {
            Store st = r.store;
            List<Work> all = st.publicWorks();
            List<Work> rows = Store.cursor(all, w -> w.id, r.l("sinceId", 0), r.l("maxId", 0), r.i("limit", 8));
            return map("total", all.size(), "rows", st.worksJson(rows, r.user));
        });
        s.on("app/api/statuses/timeline", true, r -> {
            Store st = r.store;
            User me = r.user;
            // works of the people I follow, and my own
            List<Work> all = st.works.stream()
                    .filter(w -> w.isSecret == 0 && (w.userId == me.id || st.follow(me.id, w.userId) != null))
                    .sorted(Comparator.comparingLong((Work w) -> w.id).reversed()).collect(Collectors.toList());
            List<Work> rows = Store.cursor(all, w -> w.id, r.l("sinceId", 0), r.l("maxId", 0), r.i("limit", 8));
            return map("total", all.size(), "videos", st.worksJson(rows, me), "recommendUsers",
                    rows.isEmpty() ? st.usersJson(st.suggestions(me, 10), me) : List.of());
        });
    }

    static Object ad(Store st, String place) {
        Store.Banner b = st.banner(place);
        return b == null ? null : st.bannerJson(b);
    }

    /** VipInfoBean: status -1 never, 0 expired, >= 1 active. */
    static Object vipInfo(User u) {
        return map("userId", u.id, "status", u.vipStatus, "expireTime", u.vipExpire, "isFreshVip", u.isFreshVip);
    }

    /** A time "yyyy-MM-dd HH:mm:ss" after `seen` (null seen = never looked). */
    static boolean newer(String time, String seen) {
        return seen == null || time.compareTo(seen) > 0;
    }

    /** Compares dotted versions part by part as numbers. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }
}
