// Stand-in for the app backend (see StubServer): the catalogue (filter tags, course videos and
// albums with their filters, album detail), search (hot words, videos and albums, users) and the
// rank boards (popular and expert works, check-in days) with the rank-window paging of api.md §1.5.
package com.tordezo.weef.stubserver;

import com.tordezo.weef.stubserver.StubServer.Fail;
import com.tordezo.weef.stubserver.Store.Album;
import com.tordezo.weef.stubserver.Store.User;
import com.tordezo.weef.stubserver.Store.Video;
import com.tordezo.weef.stubserver.Store.Work;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

import static com.tordezo.weef.stubserver.Store.map;

class HomeApi {
    private static final Random RANDOM = new Random();
    /** Rank boards hold the best 200 (myRanking 0 = not among them). */
    private static final int TOP = 200;

    static void register(StubServer s) {
        // ---- catalogue
        s.on("app/api/tagsets/list", false, r -> map("rows", r.store.tagsets.stream().filter(t -> t.type == r.i("type", 1))
                .map(t -> map("id", t.id, "name", t.name, "tags", t.tags)).collect(Collectors.toList())));
        s.on("app/api/video/list", false, r -> {
            Store st = r.store;
            List<Video> all = st.videos.stream().filter(v -> inSection(r, v.sectionId) && is(r, "level", v.level)
                    && is(r, "pronunciation", v.pronunciation) && is(r, "speed", v.speed) && tagged(r, v.tags))
                    .collect(Collectors.toList());
            // unsorted lists come in a random order that the factor keeps stable from page to page
            String factor = r.s("factor", "0").equals("0") ? String.valueOf(1 + RANDOM.nextInt(99999)) : r.s("factor");
            if (!sort(all, r.s("sort"), v -> v.createTime, v -> v.playCount)) Collections.shuffle(all, new Random(Long.parseLong(factor)));
            return map("total", all.size(), "rows", videos(st, Store.page(all, r.i("page", 1), r.i("limit", 20))),
                    "extras", map("factor", factor));
        });
        s.on("app/api/topic/list", false, r -> {
            Store st = r.store;
            List<Album> all = st.albums.stream().filter(a -> inSection(r, a.sectionId) && is(r, "level", a.level) && tagged(r, a.tags))
                    .collect(Collectors.toList());
            sort(all, r.s("sort"), a -> a.createTime, a -> a.playCount);
            return map("total", all.size(), "rows", Store.page(all, r.i("page", 1), r.i("limit", 20)).stream()
                    .map(st::albumJson).collect(Collectors.toList()));
        });
        s.on("app/api/topic/detail", false, r -> {
            Store st = r.store;
            Album a = st.album(r.l("topicId", 0));
            if (a == null) throw new Fail(404, "专辑不存在");
            List<Video> all = st.videos.stream().filter(v -> v.topicId == a.id).collect(Collectors.toList());
            Map<String, Object> m = st.albumJson(a);
            m.put("isFav", VideoApi.favorite(st, r.user, 2, a.id) != null ? 1 : 0);
            m.put("total", all.size());
            m.put("videos", videos(st, Store.page(all, r.i("page", 1), r.i("limit", 20))));
            return m;
        });

        // ---- search
        s.on("app/api/search/hot/words", false, r -> {
            List<String> words = r.store.searchCounts.entrySet().stream()
                    .sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                    .map(Map.Entry::getKey).collect(Collectors.toList());
            return map("total", words.size(), "extras", map("word", words.isEmpty() ? "" : words.get(0)), "rows",
                    Store.page(words, r.i("page", 1), r.i("limit", 10)).stream().map(w -> map("word", w)).collect(Collectors.toList()));
        });
        s.on("app/api/search/topic_video/list", false, r -> {
            Store st = r.store;
            String q = r.s("searchWord", "").trim();
            if (r.i("page", 1) == 1 && !q.isEmpty()) st.searchCounts.merge(q, 1, Integer::sum);
            List<Video> all = st.videos.stream().filter(v -> matches(q, v.title, v.summary)).collect(Collectors.toList());
            List<Album> albums = albums(st, q);
            return map("total", all.size(), "rows", videos(st, Store.page(all, r.i("page", 1), r.i("limit", 20))),
                    "extras", map("hasMore", albums.size() > 3, "topics",
                            albums.stream().limit(3).map(st::albumJson).collect(Collectors.toList())));
        });
        s.on("app/api/search/topic/list", false, r -> {
            Store st = r.store;
            List<Album> all = albums(st, r.s("searchWord", "").trim());
            return map("total", all.size(), "rows", Store.page(all, r.i("page", 1), r.i("limit", 10)).stream()
                    .map(st::albumJson).collect(Collectors.toList()));
        });
        s.on("app/api/search/user/list", false, r -> {
            Store st = r.store;
            String q = r.s("searchWord", "").trim();
            List<User> all = st.users.stream().filter(u -> q.equals(u.numId) || matches(q, u.nickname)).collect(Collectors.toList());
            return map("total", all.size(), "rows", st.usersJson(Store.page(all, r.i("page", 1), r.i("limit", 10)), r.user));
        });

        // ---- ranks
        s.on("app/api/ranking/popular/list", false, r -> workBoard(r, false));
        s.on("app/api/ranking/expert/list", false, r -> workBoard(r, true));
        s.on("app/api/ranking/top/users", false, r -> {
            Store st = r.store;
            List<User> ranked = st.users.stream().filter(u -> u.checkinDay > 0)
                    .sorted(Comparator.comparingInt((User u) -> -u.checkinDay).thenComparingLong(u -> u.id))
                    .limit(TOP).collect(Collectors.toList());
            return window(r, ranked.size(), r.user == null ? 0 : ranked.indexOf(r.user) + 1, i -> {
                User u = ranked.get(i);
                return map("ranking", i + 1, "userId", u.id, "nickname", u.nickname, "checkinDay", u.checkinDay,
                        "avatar", u.avatar, "isVip", st.isVip(u) ? 1 : 0);
            });
        });
    }

    static List<Object> videos(Store st, List<Video> list) {
        return list.stream().map(st::videoJson).collect(Collectors.toList());
    }

    /** sectionId 0 (or none) = every section. */
    static boolean inSection(Req r, long sectionId) {
        return r.l("sectionId", 0) == 0 || r.l("sectionId", 0) == sectionId;
    }

    /** An absent filter lets everything through. */
    static boolean is(Req r, String filter, int value) {
        return r.s(filter, "").isEmpty() || r.i(filter, 0) == value;
    }

    /** tags "<groupId>_<tagId>,...": the item carries every chosen tag. */
    static boolean tagged(Req r, List<Long> tags) {
        for (String t : r.s("tags", "").split(",")) {
            if (!t.isEmpty() && !tags.contains(Long.parseLong(t.substring(t.indexOf('_') + 1)))) return false;
        }
        return true;
    }

    /** sort 1 newest, 2 most played; false when unsorted. */
    static <T> boolean sort(List<T> rows, String sort, Function<T, String> time, ToIntFunction<T> plays) {
        if ("1".equals(sort)) rows.sort(Comparator.comparing(time).reversed());
        else if ("2".equals(sort)) rows.sort(Comparator.comparingInt(plays).reversed());
        return "1".equals(sort) || "2".equals(sort);
    }

    static boolean matches(String q, String... texts) {
        if (q.isEmpty()) return false;
        for (String t : texts) if (t != null && t.toLowerCase().contains(q.toLowerCase())) return true;
        return false;
    }

    static List<Album> albums(Store st, String q) {
        return st.albums.stream().filter(a -> matches(q, a.title, a.summary)).collect(Collectors.toList());
    }

    /**
     * Public works of the period `type` (1 all time, 2 the last 30 days), best first:
     * by popularity (likes x10 + plays), or on the expert board by score (works whose author hides the
     * score stay off it).
     */
    static Object workBoard(Req r, boolean expert) {
        Store st = r.store;
        int type = r.i("type", 1);
        String since = type == 1 ? "" : Store.fmt(LocalDateTime.now().minusDays(30));
        ToIntFunction<Work> hot = w -> st.likeCount(1, w.id) * 10 + w.playCount;
        List<Work> ranked = st.publicWorks().stream().filter(w -> w.createTime.compareTo(since) >= 0 && !(expert && w.hideScore == 1))
                .sorted(expert ? Comparator.comparingInt((Work w) -> -w.score).thenComparingInt(w -> -hot.applyAsInt(w))
                        : Comparator.comparingInt((Work w) -> -hot.applyAsInt(w)))
                .limit(TOP).collect(Collectors.toList());
        int mine = 0;
        for (int i = ranked.size() - 1; i >= 0; i--) if (r.user != null && ranked.get(i).userId == r.user.id) mine = i + 1;
        return window(r, ranked.size(), mine, i -> {
            Work w = ranked.get(i);
            Video v = st.video(w.videoId);
            return map("id", w.id, "ranking", i + 1, "title", v == null ? "" : v.title,
                    "coverImgUrl", "files/img/video-" + w.videoId + ".png", "user", st.userJson(st.user(w.userId), r.user));
        });
    }

    /**
     * Rank-window paging over `size` ranked rows (api.md §1.5); the cursor is the ranking. maxId: the rows
     * after it; specId: from that ranking on; sinceId (+ maxId): the `limit` rows just above sinceId and
     * below maxId, offset = the first of them. `mine` = the caller's ranking (0 none).
     */
    static Map<String, Object> window(Req r, int size, int mine, IntFunction<Object> row) {
        int limit = r.i("limit", 10), from, to;
        boolean gap = r.s("specId", "").isEmpty() && !r.s("sinceId", "").isEmpty();
        if (!r.s("specId", "").isEmpty()) {
            from = Math.max(0, Math.min(size, r.i("specId", 1) - 1));
            to = Math.min(size, from + limit);
        } else if (gap) {
            to = Math.max(0, Math.min(size, r.i("sinceId", 1) - 1));
            from = Math.min(to, Math.max(Math.max(0, r.i("maxId", 0)), to - limit));
        } else {
            from = Math.min(size, Math.max(0, r.i("maxId", 0)));
            to = Math.min(size, from + limit);
        }
        List<Object> rows = new ArrayList<>();
        for (int i = from; i < to; i++) rows.add(row.apply(i));
        String offset = gap ? (from < to ? String.valueOf(from + 1) : null) : String.valueOf(to);
        return map("total", size, "offset", offset, "rows", rows,
                "extras", map("myRanking", mine, "myOffsetId", mine > 0 ? String.valueOf(mine) : null));
    }
}
