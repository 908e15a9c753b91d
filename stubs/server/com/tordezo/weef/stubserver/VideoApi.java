// Stand-in for the app backend (see StubServer): the course video and work detail pages — details,
// play counts, favourites (videos and albums), likes, comments and replies (content Base64 as the
// app sends it, newest first, sensitive words refused with 10015). Following is SocialApi's.
package com.tordezo.weef.stubserver;

import com.tordezo.weef.stubserver.StubServer.Fail;
import com.tordezo.weef.stubserver.Store.Comment;
import com.tordezo.weef.stubserver.Store.Favorite;
import com.tordezo.weef.stubserver.Store.User;
import com.tordezo.weef.stubserver.Store.Video;
import com.tordezo.weef.stubserver.Store.Work;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.tordezo.weef.stubserver.Store.map;

class VideoApi {
    /** The first REWARDS comments or replies of a day earn GOLD coins each. */
    private static final int REWARDS = 3, GOLD = 5;

    static void register(StubServer s) {
        // ---- course video
        s.on("app/api/video/detail", false, r -> {
            Store st = r.store;
            Video v = st.video(r.l("videoId", 0));
            if (v == null) throw new Fail(404, "视频不存在");
            Map<String, Object> info = st.videoJson(v);
            info.put("isFav", favorite(st, r.user, 1, v.id) != null ? 1 : 0);
            List<Work> works = st.publicWorks().stream().filter(w -> w.videoId == v.id).collect(Collectors.toList());
            // the people who dubbed it, each with their latest work
            Map<Long, Work> latest = new LinkedHashMap<>();
            for (Work w : works) latest.putIfAbsent(w.userId, w);
            List<Object> completed = latest.values().stream().map(w -> {
                Map<String, Object> u = st.userJson(st.user(w.userId), r.user);
                u.put("dubvideoId", w.id);
                return u;
            }).collect(Collectors.toList());
            List<Object> ranking = works.stream().sorted(Comparator.comparingInt((Work w) -> -st.likeCount(1, w.id))).limit(10).map(w -> {
                User u = st.user(w.userId);
                return map("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "likeCount", st.likeCount(1, w.id),
                        "isVip", st.isVip(u) ? 1 : 0, "createTime", w.createTime, "dubvideoId", w.id);
            }).collect(Collectors.toList());
            List<Object> recommends = st.videos.stream().filter(x -> x.id != v.id && (x.topicId == v.topicId || x.sectionId == v.sectionId))
                    .sorted(Comparator.comparingInt((Video x) -> -x.playCount)).limit(6).map(st::videoJson).collect(Collectors.toList());
            User uploader = st.user(v.userId);
            return map("videoInfo", info, "user", uploader == null ? null : st.userJson(uploader, r.user),
                    "completedCount", latest.size(), "completedUsers", completed, "rankingUsers", ranking, "recommends", recommends);
        });
        s.on("app/api/video/play/report", false, r -> {
            if (r.i("type", 1) == 1) {
                Video v = r.store.video(r.l("videoId", 0));
                if (v != null) v.playCount++;
            } else {
                Work w = r.store.work(r.l("videoId", 0));
                if (w != null) w.playCount++;
            }
            return null;
        });
        s.on("app/api/favorite/setting", true, r -> {
            Store st = r.store;
            int type = r.i("type", 1);
            long id = r.l("vtId", 0);
            if (type == 1 ? st.video(id) == null : st.album(id) == null) throw new Fail(404, "内容不存在");
            Favorite f = favorite(st, r.user, type, id);
            if (r.i("value", 1) == 0) {
                st.favorites.remove(f);
            } else if (f == null) {
                f = new Favorite();
                f.id = st.favorites.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
                f.userId = r.user.id;
                f.type = type;
                f.targetId = id;
                f.createTime = Store.now();
                st.favorites.add(f);
            }
            return null;
        });

        // ---- work
        s.on("app/api/dubvideo/detail", false, r -> {
            Store st = r.store;
            Work w = st.work(r.l("videoId", 0));
            boolean own = w != null && r.user != null && w.userId == r.user.id;
            if (w == null || w.isSecret == 1 && !own) throw new Fail(404, "该配音作品已删除");
            Map<String, Object> m = st.workJson(w, r.user);
            // the scores are VIP content (vipScope 1), and an author may hide them from others
            boolean hidden = w.hideScore == 1 && !own;
            if (w.vipScope == 0 || hidden) for (String k : List.of("score", "fluency", "accuracy", "completion")) m.put(k, 0);
            if (hidden) m.put("vipScope", 0);
            return m;
        });
        s.on("app/api/like/dubvideo", true, r -> {
            if (r.store.work(r.l("videoId", 0)) == null) throw new Fail(404, "该配音作品已删除");
            return like(r, 1, r.l("videoId", 0));
        });

        // ---- comments (commId 0) and replies
        s.on("app/api/comment/list", false, r -> {
            Store st = r.store;
            Work w = st.work(r.l("videoId", 0));
            if (w == null) throw new Fail(404, "该配音作品已删除");
            List<Comment> all = newest(st, c -> c.workId == w.id && c.commId == 0);
            List<Comment> rows = Store.cursor(all, c -> c.id, r.l("sinceId", 0), r.l("maxId", 0), r.i("limit", 10));
            return map("total", st.commCount(w), "rows", rows.stream().map(c -> commentJson(st, c, r.user)).collect(Collectors.toList()),
                    "extras", map());
        });
        s.on("app/api/comment/reply/list", false, r -> {
            Store st = r.store;
            Comment top = comment(st, r.l("commId", 0));
            if (top == null || top.commId != 0) throw new Fail(404, "原评论已走丢");
            List<Comment> all = newest(st, c -> c.commId == top.id);
            List<Comment> rows = Store.cursor(all, c -> c.id, r.l("sinceId", 0), r.l("maxId", 0), r.i("limit", 10));
            Map<String, Object> extras = commentJson(st, top, r.user);
            Work w = st.work(top.workId);
            Video v = w == null ? null : st.video(w.videoId);
            extras.put("video", map("id", top.workId, "title", v == null ? "" : v.title,
                    "coverImgUrl", w == null ? "" : "files/img/video-" + w.videoId + ".png"));
            return map("total", all.stream().filter(c -> c.isDelete == 0).count(), "extras", extras,
                    "rows", rows.stream().map(c -> commentJson(st, c, r.user)).collect(Collectors.toList()));
        });
        s.on("app/api/comment/add", true, r -> {
            Work w = r.store.work(r.l("videoId", 0));
            if (w == null) throw new Fail(404, "该配音作品已删除");
            return add(r, w.id, 0, 0, 0);
        });
        s.on("app/api/comment/reply/add", true, r -> {
            Comment top = comment(r.store, r.l("commId", 0));
            long replyId = r.l("replyId", 0);
            Comment to = replyId == 0 ? top : comment(r.store, replyId);
            if (top == null || top.commId != 0 || top.isDelete == 1 || to == null || to.isDelete == 1) throw new Fail(404, "该评论已走丢");
            return add(r, top.workId, top.id, replyId, to.userId);
        });
        s.on("app/api/like/comment", true, r -> like(r, 2, own(r, "commId", false).id));
        s.on("app/api/like/comment/reply", true, r -> like(r, 3, own(r, "commReplyId", false).id));
        s.on("app/api/comment/delete", true, r -> delete(own(r, "commId", true)));
        s.on("app/api/comment/reply/delete", true, r -> delete(own(r, "commReplyId", true)));
    }

    static Favorite favorite(Store st, User u, int type, long id) {
        return u == null ? null : st.favorites.stream().filter(f -> f.userId == u.id && f.type == type && f.targetId == id)
                .findFirst().orElse(null);
    }

    /** value 1 likes, 0 takes the like back; one like per user. */
    static Object like(Req r, int type, long targetId) {
        r.store.likes.removeIf(l -> l.userId == r.user.id && l.type == type && l.targetId == targetId);
        if (r.i("value", 1) == 1) {
            Store.Like l = new Store.Like();
            l.userId = r.user.id;
            l.type = type;
            l.targetId = targetId;
            l.createTime = Store.now();
            r.store.likes.add(l);
        }
        return null;
    }

    static Comment comment(Store st, long id) {
        return st.comments.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    static List<Comment> newest(Store st, Predicate<Comment> which) {
        return st.comments.stream().filter(which).sorted(Comparator.comparingLong((Comment c) -> -c.id)).collect(Collectors.toList());
    }

    /** The top comment (param commId) or reply (commReplyId) named; with mine, only the caller's own. */
    static Comment own(Req r, String param, boolean mine) {
        Comment c = comment(r.store, r.l(param, 0));
        if (c == null || (param.equals("commId") ? c.commId != 0 : c.commId == 0)) throw new Fail(404, "该评论已走丢");
        if (mine && c.userId != r.user.id) throw new Fail(403, "只能删除自己的评论");
        return c;
    }

    /** Marked deleted: the app shows it as deleted, with its content gone. */
    static Object delete(Comment c) {
        c.isDelete = 1;
        c.content = "";
        return null;
    }

    /**
     * Stores a comment (commId 0) or reply; content stays Base64 as sent. The reward: the user's very
     * first comment (or reply) answers without data (the app shows its fixed first-time reward);
     * after that, the first REWARDS of a day earn GOLD each.
     */
    static Object add(Req r, long workId, long commId, long replyId, long toUserId) {
        Store st = r.store;
        String content = r.s("content", "");
        String text = new String(Base64.getMimeDecoder().decode(content), StandardCharsets.UTF_8).toLowerCase();
        if (st.sensitiveWords.stream().anyMatch(w -> text.contains(w.toLowerCase()))) throw new Fail(10015, "你的内容含有敏感词汇");
        boolean first = st.comments.stream().noneMatch(x -> x.userId == r.user.id && (x.commId == 0) == (commId == 0));
        Comment c = new Comment();
        c.id = st.comments.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
        c.workId = workId;
        c.userId = r.user.id;
        c.commId = commId;
        c.replyId = replyId;
        c.toUserId = toUserId;
        c.content = content;
        c.createTime = Store.now();
        st.comments.add(c);
        if (first) return null;
        long today = st.comments.stream().filter(x -> x.userId == c.userId && x.createTime.startsWith(c.createTime.substring(0, 10))).count();
        return map("addGoldCount", today <= REWARDS ? GOLD : 0, "leftRewardCount", Math.max(0, REWARDS - today));
    }

    /** CommentBean (a reply carries replySource, the reply it answers). */
    static Map<String, Object> commentJson(Store st, Comment c, User viewer) {
        int type = c.commId == 0 ? 2 : 3;
        Map<String, Object> m = map("id", c.id, "content", c.content, "createTime", c.createTime, "isDelete", c.isDelete,
                "isLike", st.liked(viewer, type, c.id) ? 1 : 0, "likeCount", st.likeCount(type, c.id),
                "replyCount", c.commId != 0 ? 0 : st.comments.stream().filter(x -> x.commId == c.id && x.isDelete == 0).count(),
                "user", st.userJson(st.user(c.userId), viewer));
        Comment src = c.replyId == 0 ? null : comment(st, c.replyId);
        if (src != null) m.put("replySource", map("id", src.id, "content", src.content, "isDelete", src.isDelete,
                "user", st.userJson(st.user(src.userId), viewer)));
        return m;
    }
}
