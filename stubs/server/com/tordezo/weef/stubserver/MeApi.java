// Stand-in for the app backend (see StubServer): the Me-tab endpoints — my works, favourites,
// news, the scholarship wallet (balance, entries, invitation-income ranking, withdrawals), the
// check-in reminder and the customer-service QR code.
package com.tordezo.weef.stubserver;

import com.google.gson.JsonElement;
import com.tordezo.weef.stubserver.StubServer.Fail;
import com.tordezo.weef.stubserver.Store.Favorite;
import com.tordezo.weef.stubserver.Store.User;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.tordezo.weef.stubserver.Store.map;

public class MeApi {
    /** Check-in days that earn the scholarship gift, and the gift (yuan). */
    static final int CHECKIN_GOAL = 100, CHECKIN_GIFT = 10;
    static final String INVITE_TASK = "邀请好友", GIFT_TASK = "签到满" + CHECKIN_GOAL + "天", WITHDRAW_TASK = "提现";
    /** Withdraw amounts by type 1/2/3, and the monthly cap (yuan). */
    static final int[] AMOUNTS = {0, 10, 50, 100};
    static final int MONTH_CAP = 1000;

    /** A scholarship entry (yuan; withdrawals are negative). The wallet balance is their sum. */
    public static class Bonus {
        public long id, userId;
        public String taskName, createTime;
        public int bonusNum;
    }

    /** A withdrawal request: status 1 applied, 2 paid, 3 failed. */
    public static class Withdrawal {
        public long id, userId;
        public int bonusNum, status;
        public String alipayAccount, alipayName, createTime;
    }

    /** An activity: running between startTime and endTime (null = open). */
    public static class News {
        public long id;
        public String title, linkUrl, startTime, endTime;
    }

    /** Fills missing times: favourites after the seed's works; scholarship entries minutes before now. */
    static void load(Store s) {
        LocalDateTime now = LocalDateTime.now();
        for (Favorite f : s.favorites) if (f.createTime == null) f.createTime = Store.fmt(LocalDateTime.of(2024, 6, 7, 8, 0).plusHours(f.id));
        for (Bonus b : s.bonuses) if (b.createTime == null) b.createTime = Store.fmt(now.minusMinutes(b.id));
    }

    static void register(StubServer s) {
        // ---- my works (the list, with or without userId, is SocialApi's dubvideo/list)
        s.on("app/api/dubvideo/delete", true, r -> {
            if (!r.store.works.removeIf(w -> w.id == r.l("videoId", 0) && w.userId == r.user.id)) throw new Fail(10060, "作品不存在");
            return null;
        });

        // ---- favourites (type 1 course video, 2 album; favorite/setting is in VideoApi)
        s.on("app/api/favorite/my", true, r -> {
            Store st = r.store;
            List<Favorite> all = st.favorites.stream().filter(f -> f.userId == r.user.id && target(st, f) != null)
                    .sorted(Comparator.comparingLong((Favorite f) -> f.id).reversed()).collect(Collectors.toList());
            List<Favorite> rows = Store.cursor(all, f -> f.id, 0, r.l("offset", 0), r.i("limit", 10));
            boolean more = !rows.isEmpty() && all.get(all.size() - 1) != rows.get(rows.size() - 1);
            return map("total", all.size(), "offset", more ? String.valueOf(rows.get(rows.size() - 1).id) : null,
                    "rows", rows.stream().map(f -> {
                        Map<String, Object> t = target(st, f);
                        return map("id", f.id, "topicId", f.type == 2 ? f.targetId : 0, "videoId", f.type == 1 ? f.targetId : 0,
                                "coverImgUrl", t.get("coverImgUrl"), "title", t.get("title"), "count", t.get("playCount"),
                                "createTime", f.createTime);
                    }).collect(Collectors.toList()));
        });
        s.on("app/api/favorite/delete", true, r -> {
            Set<Long> ids = new HashSet<>();
            for (JsonElement e : r.json().getAsJsonArray()) ids.add(e.getAsLong());
            r.store.favorites.removeIf(f -> f.userId == r.user.id && ids.contains(f.id));
            return null;
        });

        // ---- news (activities), newest first
        s.on("app/api/activity/list", false, r -> {
            Store st = r.store;
            String now = Store.now();
            List<News> all = st.news.stream().sorted(Comparator.comparingLong((News n) -> n.id).reversed()).collect(Collectors.toList());
            return map("rows", Store.page(all, r.i("page", 1), r.i("limit", 10)).stream().map(n -> map("title", n.title,
                    "imgUrl", "files/img/news-" + n.id + ".png", "linkUrl", n.linkUrl,
                    "status", n.startTime.compareTo(now) > 0 ? 2 : n.endTime != null && n.endTime.compareTo(now) < 0 ? 0 : 1))
                    .collect(Collectors.toList()));
        });

        // ---- wallet
        s.on("app/api/bonus/home", true, r -> map("bonusBalance", balance(r.store, r.user),
                "leftCheckinDay", leftCheckinDay(r.store, r.user),
                "isCheckStatus", Store.now().substring(0, 10).equals(r.user.checkinDate)));
        s.on("app/api/bonus/list", true, r -> {
            List<Bonus> all = bonusesOf(r.store, r.user);
            return map("total", all.size(), "rows", Store.page(all, r.i("page", 0) + 1, r.i("limit", 20)).stream()
                    .map(b -> map("taskName", b.taskName, "bonusNum", b.bonusNum, "createTime", b.createTime))
                    .collect(Collectors.toList()));
        });
        s.on("app/api/bonus/take/gift/cash", true, r -> {
            int left = leftCheckinDay(r.store, r.user);
            if (left != 0) throw new Fail(10053, left < 0 ? "奖学金已领取" : "签到天数未满" + CHECKIN_GOAL + "天");
            bonus(r.store, r.user, GIFT_TASK, CHECKIN_GIFT);
            return null;
        });
        s.on("app/api/bonus/ranking/list", false, r -> incomeRanking(r));
        s.on("app/api/bonus/withdraw", true, r -> {
            Store st = r.store;
            int type = r.i("type", 0);
            if (type < 1 || type >= AMOUNTS.length) throw new Fail(10052, "提现金额有误");
            int amount = AMOUNTS[type];
            if (amount > balance(st, r.user)) throw new Fail(10050, "余额不足");
            String month = Store.now().substring(0, 7);
            int taken = st.withdrawals.stream().filter(w -> w.userId == r.user.id && w.status != 3
                    && w.createTime.startsWith(month)).mapToInt(w -> w.bonusNum).sum();
            if (taken + amount > MONTH_CAP) throw new Fail(10051, "每月最多提现" + MONTH_CAP + "元");
            Withdrawal w = new Withdrawal();
            w.id = st.withdrawals.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
            w.userId = r.user.id;
            w.bonusNum = amount;
            w.status = 1;
            w.alipayAccount = r.s("alipayAccount");
            w.alipayName = r.s("alipayName");
            w.createTime = Store.now();
            st.withdrawals.add(w);
            bonus(st, r.user, WITHDRAW_TASK, -amount);
            return null;
        });
        s.on("app/api/bonus/withdraw/list", true, r -> {
            List<Withdrawal> all = r.store.withdrawals.stream().filter(w -> w.userId == r.user.id)
                    .sorted(Comparator.comparingLong((Withdrawal w) -> w.id).reversed()).collect(Collectors.toList());
            List<Withdrawal> rows = Store.cursor(all, w -> w.id, 0, r.l("offset", 0), r.i("limit", 20));
            return map("total", all.size(), "offset", rows.isEmpty() ? r.s("offset") : String.valueOf(rows.get(rows.size() - 1).id),
                    "rows", rows.stream().map(w -> map("status", w.status, "bonusNum", w.bonusNum, "createTime", w.createTime))
                            .collect(Collectors.toList()));
        });

        // ---- check-in reminder: value 1 with "yyyy-MM-dd HH:mm:00" (kept as the daily "HH:mm"), 0 off
        s.on("app/api/checkin/setting/notify", true, r -> {
            String time = r.s("notifyTime", "");
            if (r.i("value", 0) == 1 && !time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) throw new Fail(10054, "提醒时间有误");
            r.user.checkinNotify = r.i("value", 0) == 1 ? time.substring(11, 16) : null;
            return null;
        });

        // ---- customer-service WeChat QR code (the app shows it from its assets host)
        s.on("app/api/qrcode/get", false, r -> map("imgUrl", "files/img/qrcode-service.png"));
    }

    /** The favourite's course video or album as VideoBean JSON, null when it no longer exists. */
    static Map<String, Object> target(Store st, Favorite f) {
        if (f.type == 1) return st.video(f.targetId) == null ? null : st.videoJson(st.video(f.targetId));
        if (f.type == 2) return st.album(f.targetId) == null ? null : st.albumJson(st.album(f.targetId));
        return null;
    }

    static List<Bonus> bonusesOf(Store st, User u) {
        return st.bonuses.stream().filter(b -> b.userId == u.id)
                .sorted(Comparator.comparing((Bonus b) -> b.createTime).thenComparingLong(b -> b.id).reversed())
                .collect(Collectors.toList());
    }

    static int balance(Store st, User u) {
        return st.bonuses.stream().filter(b -> b.userId == u.id).mapToInt(b -> b.bonusNum).sum();
    }

    /** Days still to check in for the gift; 0 = the gift can be taken; -1 = taken. */
    static int leftCheckinDay(Store st, User u) {
        if (st.bonuses.stream().anyMatch(b -> b.userId == u.id && GIFT_TASK.equals(b.taskName))) return -1;
        return Math.max(0, CHECKIN_GOAL - u.checkinDay);
    }

    static void bonus(Store st, User u, String task, int num) {
        Bonus b = new Bonus();
        b.id = st.bonuses.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
        b.userId = u.id;
        b.taskName = task;
        b.bonusNum = num;
        b.createTime = Store.now();
        st.bonuses.add(b);
    }

    /**
     * Invitation income ranking (type 1 this month, 2 all time), top 200, in the rank-window paging
     * of api.md §1.5; the cursor is the ranking: maxId = rows after it, specId = rows from it,
     * sinceId + maxId = the `limit` rows just above sinceId (offset then = the first row's ranking).
     */
    static Object incomeRanking(Req r) {
        Store st = r.store;
        String month = Store.now().substring(0, 7);
        Map<Long, List<Bonus>> byUser = st.bonuses.stream()
                .filter(b -> INVITE_TASK.equals(b.taskName) && (r.i("type", 1) == 2 || b.createTime.startsWith(month)))
                .collect(Collectors.groupingBy(b -> b.userId));
        List<Long> ranked = byUser.keySet().stream().filter(id -> st.user(id) != null)
                .sorted(Comparator.comparingInt((Long id) -> -byUser.get(id).stream().mapToInt(b -> b.bonusNum).sum())
                        .thenComparingInt(id -> -byUser.get(id).size()).thenComparingLong(id -> id))
                .limit(200).collect(Collectors.toList());
        int limit = r.i("limit", 12), since = r.i("sinceId", 0), max = r.i("maxId", 0);
        String spec = r.s("specId", "");
        int from = !spec.isEmpty() ? Integer.parseInt(spec) - 1 : since > 0 ? Math.max(max, since - 1 - limit) : max;
        int to = !spec.isEmpty() || since <= 0 ? from + limit : since - 1;
        from = Math.max(0, Math.min(from, ranked.size()));
        to = Math.max(from, Math.min(to, ranked.size()));
        List<Object> rows = new ArrayList<>();
        for (int i = from; i < to; i++) {
            User u = st.user(ranked.get(i));
            List<Bonus> b = byUser.get(u.id);
            rows.add(map("ranking", i + 1, "userId", u.id, "nickname", u.nickname, "avatar", u.avatar,
                    "inviteTotal", String.valueOf(b.size()), "profitTotal", String.valueOf(b.stream().mapToInt(x -> x.bonusNum).sum()),
                    "createTime", b.stream().map(x -> x.createTime).max(String::compareTo).orElse(null)));
        }
        int my = r.user == null ? 0 : ranked.indexOf(r.user.id) + 1;
        return map("total", ranked.size(), "offset", from == to ? null : String.valueOf(since > 0 && spec.isEmpty() ? from + 1 : to),
                "extras", map("myRanking", my, "myOffsetId", my > 0 ? String.valueOf(my) : null), "rows", rows);
    }
}
