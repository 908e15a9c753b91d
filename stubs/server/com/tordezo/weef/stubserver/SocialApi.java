// Stand-in for the app backend (see StubServer): the social endpoints — following, other users'
// homes and works, the message lists (likes, comments, new fans, visitors; opening the first page
// marks them seen for message/new) and friend finding (address book, schoolmates, suggestions).
package com.tordezo.weef.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordezo.weef.stubserver.StubServer.Fail;
import com.tordezo.weef.stubserver.Store.Comment;
import com.tordezo.weef.stubserver.Store.Follow;
import com.tordezo.weef.stubserver.Store.Like;
import com.tordezo.weef.stubserver.Store.User;
import com.tordezo.weef.stubserver.Store.Visit;
import com.tordezo.weef.stubserver.Store.Work;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static com.tordezo.weef.stubserver.Store.map;

public class SocialApi {
    /** One entry of a user's uploaded address book; invitedAt = when the user last invited it. */
    public static class Contact {
        public long id, userId;
        public String username, phone, invitedAt;
    }

    /** sinceTime of a list never opened: every row is new. */
    private static final String NEVER = "1970-01-01 00:00:00";

    static void register(StubServer s) {
        // ---- following
        s.on("app/api/friendships/follow", true, r -> map("followStatus",
                follow(r.store, r.user, r.l("followeeId", 0), r.i("enable", 1) == 1)));
        s.on("app/api/friendships/follow/batch", true, r -> {
            JsonObject body = r.json().getAsJsonObject();
            boolean on = !body.has("enable") || body.get("enable").getAsInt() == 1;
            List<Object> rows = new ArrayList<>();
            for (JsonElement id : body.getAsJsonArray("followeeId")) {
                User u = r.store.user(id.getAsLong());
                if (u == null || u.id == r.user.id) continue;
                follow(r.store, r.user, u.id, on);
                rows.add(r.store.userJson(u, r.user));
            }
            return map("rows", rows);
        });
        s.on("app/api/friendships/follow/remark", true, r -> {
            long id = r.l("followeeId", 0);
            if (r.store.follow(r.user.id, id) == null) throw new Fail(10004, "关注后才能设置备注");
            String memo = r.s("memoname", "").trim();
            if (memo.isEmpty()) r.store.memos.remove(r.user.id + ":" + id);
            else r.store.memos.put(r.user.id + ":" + id, memo);
            return null;
        });
        s.on("app/api/friendships/followees", false, r -> followList(r, true));
        s.on("app/api/friendships/followers", false, r -> followList(r, false));

        // ---- other users
        s.on("app/api/user/info", false, r -> {
            Store st = r.store;
            User u = st.user(r.l("userId", 0));
            if (u == null) throw new Fail(10002, "用户不存在");
            if (r.user != null && r.user.id != u.id) { // a visit to u's home
                Visit v = st.visits.stream().filter(x -> x.userId == r.user.id && x.hostId == u.id).findFirst().orElse(null);
                if (v == null) {
                    v = new Visit();
                    v.userId = r.user.id;
                    v.hostId = u.id;
                    st.visits.add(v);
                }
                v.createTime = Store.now();
            }
            return st.userJson(u, r.user);
        });
        s.on("app/api/dubvideo/list", false, r -> {
            Store st = r.store;
            List<Work> all = st.worksOf(target(r), r.user);
            List<Work> rows = Store.cursor(all, w -> w.id, r.l("sinceId", 0), r.l("maxId", 0), r.i("limit", 10));
            return map("total", all.size(), "rows", st.worksJson(rows, r.user));
        });

        // ---- message lists, newest first
        s.on("app/api/friendships/followers/new", true, r -> {
            Store st = r.store;
            List<Follow> all = newest(st.follows.stream().filter(f -> f.followeeId == r.user.id), f -> f.createTime);
            Map<String, Object> page = offsetPage(r, all, 10,
                    f -> map("user", st.userJson(st.user(f.userId), r.user), "createTime", f.createTime));
            page.put("extras", map("sinceTime", r.user.fansSeen == null ? NEVER : r.user.fansSeen));
            if (r.i("offset", 0) == 0) r.user.fansSeen = Store.now();
            return page;
        });
        s.on("app/api/user/visitor", true, r -> {
            Store st = r.store;
            List<Visit> all = newest(st.visits.stream().filter(v -> v.hostId == r.user.id), v -> v.createTime);
            Map<String, Object> page = offsetPage(r, all, 10,
                    v -> map("user", st.userJson(st.user(v.userId), r.user), "createTime", v.createTime));
            page.put("extras", map("sinceTime", r.user.visitorSeen == null ? NEVER : r.user.visitorSeen));
            if (r.i("offset", 0) == 0) r.user.visitorSeen = Store.now();
            return page;
        });
        s.on("app/api/like/new", true, r -> {
            Store st = r.store;
            long me = r.user.id;
            List<Like> all = newest(st.likes.stream().filter(l -> l.userId != me && st.likeOwner(l) == me), l -> l.createTime);
            Map<String, Object> page = offsetPage(r, all, 10, l -> likeRow(st, l, r.user));
            page.put("extras", map("sinceTime", r.user.likeSeen == null ? NEVER : r.user.likeSeen));
            if (r.i("offset", 0) == 0) r.user.likeSeen = Store.now();
            return page;
        });
        s.on("app/api/comment/new", true, r -> {
            Store st = r.store;
            long me = r.user.id;
            List<Comment> all = newest(st.comments.stream().filter(c -> c.userId != me && st.commentTarget(c) == me),
                    c -> c.createTime);
            Map<String, Object> page = offsetPage(r, all, 10, c -> {
                Map<String, Object> row = map("id", c.id, "user", st.userJson(st.user(c.userId), r.user),
                        "video", workRef(st, c.workId), "createTime", c.createTime, "isDelete", c.isDelete);
                if (c.commId == 0) row.put("comment", commentJson(st, c, r.user));
                else row.put("commentReply", replyJson(st, c, r.user));
                return row;
            });
            page.put("extras", map("sinceTime", r.user.commSeen == null ? NEVER : r.user.commSeen));
            if (r.i("offset", 0) == 0) r.user.commSeen = Store.now();
            return page;
        });

        // ---- friend finding
        s.on("app/api/user/address/upload", true, r -> {
            Store st = r.store;
            for (JsonElement e : r.json().getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String phone = o.has("phone") ? o.get("phone").getAsString().replaceAll("\\D", "") : "";
                if (phone.length() == 13 && phone.startsWith("86")) phone = phone.substring(2);
                if (phone.isEmpty()) continue;
                String number = phone;
                Contact c = st.contacts.stream().filter(x -> x.userId == r.user.id && x.phone.equals(number))
                        .findFirst().orElse(null);
                if (c == null) {
                    c = new Contact();
                    c.id = st.contacts.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
                    c.userId = r.user.id;
                    c.phone = phone;
                    st.contacts.add(c);
                }
                c.username = o.has("username") && !o.get("username").isJsonNull() ? o.get("username").getAsString() : phone;
            }
            return null;
        });
        s.on("app/api/friends/address", true, r -> {
            Store st = r.store;
            Map<String, Object> page = offsetPage(r, joined(st, r.user), 10, u -> st.userJson(u, r.user));
            return map("joinUser", page.get("rows"), "noJoinUser", notJoined(st, r.user).stream().limit(3)
                    .map(SocialApi::contactJson).collect(Collectors.toList()), "total", page.get("total"), "offset", page.get("offset"));
        });
        s.on("app/api/friends/address/nojoin", true, r -> offsetPage(r, notJoined(r.store, r.user), 15, SocialApi::contactJson));
        s.on("app/api/friends/invite", true, r -> {
            long id = r.l("addressId", 0);
            Contact c = r.store.contacts.stream().filter(x -> x.id == id && x.userId == r.user.id).findFirst().orElse(null);
            if (c == null) throw new Fail(10002, "联系人不存在");
            if (invited(c)) throw new Fail(10016, "每个好友每三天可邀请一次！");
            c.invitedAt = Store.now();
            return null;
        });
        s.on("app/api/friends/school", true, r -> offsetPage(r, schoolmates(r.store, r.user), 15,
                u -> r.store.userJson(u, r.user)));
        s.on("app/api/friends/recommend", false, r -> offsetPage(r, r.store.suggestions(r.user, Integer.MAX_VALUE), 15,
                u -> r.store.userJson(u, r.user)));
        s.on("app/api/friends/more", false, r -> {
            Store st = r.store;
            User me = r.user;
            List<User> address = me == null ? List.of() : joined(st, me).stream()
                    .filter(u -> st.follow(me.id, u.id) == null).limit(3).collect(Collectors.toList());
            List<User> school = me == null ? List.of() : schoolmates(st, me).stream()
                    .filter(u -> st.follow(me.id, u.id) == null).limit(3).collect(Collectors.toList());
            List<User> others = st.suggestions(me, Integer.MAX_VALUE).stream()
                    .filter(u -> !address.contains(u) && !school.contains(u)).limit(3).collect(Collectors.toList());
            return map("addressUser", st.usersJson(address, me), "schoolUser", st.usersJson(school, me),
                    "recommendUser", st.usersJson(others, me));
        });
    }

    // ------------------------------------------------ helpers
    /** Offset paging: offset ""/"0"/absent is the start; the next offset, null when nothing follows. */
    static <T> Map<String, Object> offsetPage(Req r, List<T> all, int defLimit, Function<T, Object> json) {
        int from = Math.min(r.i("offset", 0), all.size());
        int to = Math.min(all.size(), from + r.i("limit", defLimit));
        return map("total", all.size(), "rows", all.subList(from, to).stream().map(json).collect(Collectors.toList()),
                "offset", to < all.size() ? String.valueOf(to) : null);
    }

    /** Newest first by the time, later-added first among equal times. */
    private static <T> List<T> newest(Stream<T> rows, Function<T, String> time) {
        List<T> list = rows.collect(Collectors.toList());
        Collections.reverse(list);
        list.sort(Comparator.comparing(time).reversed());
        return list;
    }

    /** The user named by the `userId` parameter, or the caller when it is absent. */
    private static User target(Req r) {
        long id = r.s("userId", "").matches("\\d+") ? Long.parseLong(r.s("userId")) : 0;
        if (id == 0) {
            if (r.user == null) throw new Fail(StubServer.TOKEN_INVALID, "登录失效，请重新登录");
            return r.user;
        }
        User u = r.store.user(id);
        if (u == null) throw new Fail(10002, "用户不存在");
        return u;
    }

    /** Follows (on) or unfollows `id`; unfollowing drops the remark. Returns the new followStatus. */
    private static int follow(Store st, User me, long id, boolean on) {
        User u = st.user(id);
        if (u == null) throw new Fail(10002, "用户不存在");
        if (u.id == me.id) throw new Fail(10001, "不能关注自己");
        Follow f = st.follow(me.id, u.id);
        if (on && f == null) {
            f = new Follow();
            f.id = st.follows.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
            f.userId = me.id;
            f.followeeId = u.id;
            f.createTime = Store.now();
            st.follows.add(f);
        } else if (!on && f != null) {
            st.follows.remove(f);
            st.memos.remove(me.id + ":" + u.id);
        }
        return st.followStatus(me, u);
    }

    /** UserPageBean: rows {id = relation id (the next maxId), user}, newest relation first. */
    private static Object followList(Req r, boolean followees) {
        Store st = r.store;
        User u = target(r);
        List<Follow> all = st.follows.stream().filter(f -> followees ? f.userId == u.id : f.followeeId == u.id)
                .sorted(Comparator.comparingLong((Follow f) -> f.id).reversed()).collect(Collectors.toList());
        List<Follow> rows = Store.cursor(all, f -> f.id, r.l("sinceId", 0), r.l("maxId", 0), r.i("limit", 10));
        return map("total", all.size(), "rows", rows.stream().map(f -> map("id", f.id,
                "user", st.userJson(st.user(followees ? f.followeeId : f.userId), r.user))).collect(Collectors.toList()));
    }

    private static Comment comment(Store st, long id) {
        return st.comments.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    /** Comment content as stored: Base64, as the app sends it; "" once deleted. */
    private static String content(Comment c) {
        return c.isDelete == 1 || c.content == null ? "" : c.content;
    }

    /** The work a message is about (VideoBean): a deleted work has an empty title. */
    private static Map<String, Object> workRef(Store st, long workId) {
        Work w = st.work(workId);
        Store.Video v = w == null ? null : st.video(w.videoId);
        return map("id", workId, "title", v == null ? "" : v.title,
                "coverImgUrl", v == null ? null : "files/img/video-" + v.id + ".png");
    }

    /** CommentBean of a top comment. */
    private static Map<String, Object> commentJson(Store st, Comment c, User viewer) {
        return map("id", c.id, "content", content(c), "createTime", c.createTime, "isDelete", c.isDelete,
                "user", st.userJson(st.user(c.userId), viewer));
    }

    /** CommentNewBean: a quoted comment or reply. */
    private static Map<String, Object> source(Store st, Comment c, User viewer) {
        return map("commentId", c.id, "content", content(c), "isDelete", c.isDelete, "user", st.userJson(st.user(c.userId), viewer));
    }

    /** CommentNewDataBean of a reply: the thread's top comment (commentSource) and the reply it answers (replySource). */
    private static Map<String, Object> replyJson(Store st, Comment c, User viewer) {
        Comment top = comment(st, c.commId), to = c.replyId == 0 ? null : comment(st, c.replyId);
        return map("content", content(c), "isDelete", c.isDelete,
                "commentSource", top == null ? null : source(st, top, viewer),
                "replySource", to == null ? null : source(st, to, viewer));
    }

    /** NewFavourBean of a like on my work (video), my top comment (comment) or my reply (commentReply + its top comment). */
    private static Map<String, Object> likeRow(Store st, Like l, User viewer) {
        Map<String, Object> row = map("id", l.targetId, "user", st.userJson(st.user(l.userId), viewer),
                "createTime", l.createTime, "isDelete", 0);
        if (l.type == 1) {
            row.put("video", workRef(st, l.targetId));
        } else {
            Comment c = comment(st, l.targetId);
            row.put("video", workRef(st, c == null ? 0 : c.workId));
            if (c != null) {
                row.put("isDelete", c.isDelete);
                Comment top = c.commId == 0 ? c : comment(st, c.commId);
                // a liked reply comes with its thread's top comment, whose thread the tap opens
                if (top != null) row.put("comment", commentJson(st, top, viewer));
                if (c.commId != 0) row.put("commentReply", replyJson(st, c, viewer));
            }
        }
        return row;
    }

    /** Registered users in my address book (not me), in address-book order. */
    private static List<User> joined(Store st, User me) {
        return st.contacts.stream().filter(c -> c.userId == me.id).map(c -> st.userByPhone(c.phone))
                .filter(u -> u != null && u.id != me.id).distinct().collect(Collectors.toList());
    }

    private static List<Contact> notJoined(Store st, User me) {
        return st.contacts.stream().filter(c -> c.userId == me.id && st.userByPhone(c.phone) == null)
                .collect(Collectors.toList());
    }

    /** AddressIdBean. */
    private static Object contactJson(Contact c) {
        return map("id", c.id, "username", c.username, "isInvited", invited(c) ? 1 : 0);
    }

    /** A contact can be invited once every three days. */
    private static boolean invited(Contact c) {
        return c.invitedAt != null && LocalDateTime.parse(c.invitedAt, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .plusDays(3).isAfter(LocalDateTime.now());
    }

    private static List<User> schoolmates(Store st, User me) {
        return me.school == null ? List.of() : st.users.stream().filter(u -> u.id != me.id && me.school.equals(u.school))
                .collect(Collectors.toList());
    }
}
