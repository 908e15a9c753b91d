// Stand-in for the app backend (see StubServer): the in-memory state, loaded from seed.json,
// with the queries and the JSON shapes (the app's bean field names) the endpoints share.
package com.tordezo.weef.stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;

public class Store {
    // ------------------------------------------------ entities (seed.json names)
    public static class User {
        public long id;
        public String numId, phone, password, nickname, avatar, birthday, school, grade, remark;
        public String province, city, district, createTime, token;
        public int sex, level;
        /** VIP is a purchase: -1 never, 0 expired, >=1 active; only a test may change it. */
        public int vipStatus = -1, isFreshVip;
        public String vipExpire;
        /** Day of the last check-in, "yyyy-MM-dd". */
        public String checkinDate;
        /** Last time the user opened the like / comment / visitor / new-fans lists (null = never). */
        public String likeSeen, commSeen, visitorSeen, fansSeen;
        /** Days checked in (the check-in itself is done by the H5 page). */
        public int checkinDay;
        /** Push switches (1 on): likes, comments, visitors, new fans; daily check-in reminder ("HH:mm", null = off). */
        public int likeStatus = 1, commentStatus = 1, visitorStatus = 1, newFollowerStatus = 1;
        public String checkinNotify;
        /** Set by a test: every request with this user's tokens answers 40102. */
        public boolean banned;
    }

    /** A favourite: type 1 course video, 2 album (topic); targetId is its id. */
    public static class Favorite {
        public long id, userId, targetId;
        public int type;
        public String createTime;
    }

    public static class Section {
        public long id;
        /** Home row type: 1 course videos, 2 albums, 4 album compilation (cartoon stars). */
        public int type;
        public String title;
    }

    public static class Banner {
        public long id;
        /** home (carousel), screen (splash), toast (home pop-up), redpacket. */
        public String place, title, transText;
        public int transType;
    }

    public static class Album {
        public long id, sectionId;
        public String title, summary, createTime;
        public int level, playCount;
        public List<Long> tags = new ArrayList<>();
    }

    public static class Video {
        public long id, sectionId, topicId, userId;
        /** srt: key into subtitles. */
        public String title, summary, srt, createTime;
        public int level, playCount, pronunciation, speed;
        public List<Long> tags = new ArrayList<>();
    }

    public static class Work {
        public long id, userId, videoId;
        public int score, fluency, accuracy, completion, isSecret, hideScore, vipScope, playCount;
        /** Dubbed audio (relative path or OSS path), null = the generated media file. */
        public String audioUrl, createTime;
    }

    public static class Follow {
        public long id, userId, followeeId;
        public String createTime;
    }

    public static class Like {
        /** type 1 work, 2 comment, 3 comment reply. */
        public long userId, targetId;
        public int type;
        public String createTime;
    }

    public static class Comment {
        /** commId 0 = a top comment on workId; else a reply in thread commId, to replyId (0 = the top comment). */
        public long id, workId, userId, commId, replyId, toUserId;
        public String content, createTime;
        public int isDelete;
    }

    public static class Visit {
        public long userId, hostId;
        public String createTime;
    }

    public static class Tag {
        public long id;
        public String name;
    }

    public static class TagSet {
        /** type 1 video filters, 2 album filters. */
        public long id;
        public int type;
        public String name;
        public List<Tag> tags = new ArrayList<>();
    }

    public static class Region {
        public String code, name;
        public List<Region> children = new ArrayList<>();
    }

    public static class School {
        public String idStr, name, headLetter, district;
        public int stageId;
    }

    public static class AppVersion {
        public String version, content, url;
        public int isForce;
    }

    // ------------------------------------------------ state
    public List<User> users = new ArrayList<>();
    public List<Section> sections = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Album> albums = new ArrayList<>();
    public List<Video> videos = new ArrayList<>();
    public List<Work> works = new ArrayList<>();
    public List<Follow> follows = new ArrayList<>();
    public List<Like> likes = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Visit> visits = new ArrayList<>();
    public List<TagSet> tagsets = new ArrayList<>();
    public List<Region> regions = new ArrayList<>();
    public List<School> schools = new ArrayList<>();
    public Map<String, String> subtitles = new HashMap<>();
    /** memoname a user gave another: key "userId:otherId". */
    public Map<String, String> memos = new HashMap<>();
    /** Word dictionary (lower-case word -> entry), vocabulary books, uploaded address books. */
    public Map<String, DubApi.Entry> dictionary = new HashMap<>();
    public List<DubApi.Word> words = new ArrayList<>();
    public List<SocialApi.Contact> contacts = new ArrayList<>();
    /** Comments and replies holding one of these words are refused (10015). */
    public List<String> sensitiveWords = new ArrayList<>();
    /** How often each word was searched (hot words, most searched first). */
    public Map<String, Integer> searchCounts = new HashMap<>();
    public AppVersion appVersion;
    /** Home function-row marks for the rank and shop tiles. */
    public boolean newRanking, newGoods;

    /** user token -> user id; visitor tokens from auth/user/ticket. */
    public final Map<String, Long> tokens = new HashMap<>();
    public final List<String> visitorTokens = new ArrayList<>();
    /** SMS login codes by phone (what sms/send "sent"), and when they were sent. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, Long> smsSentAt = new HashMap<>();
    /** Files served, as requested: the full address when one of the app's hosts asked through the proxy. */
    public final List<String> fetched = new ArrayList<>();
    /** Uploaded objects: "key" (OSS PutObject) or "upload/<name>" -> bytes. */
    public final Map<String, byte[]> objects = new HashMap<>();
    /** Tokens a test marked expired (answer 40101) or replaced by a login elsewhere (answer 40103). */
    public final Set<String> expiredTokens = new HashSet<>(), replacedTokens = new HashSet<>();
    /** Account and Me-tab state (AccountApi, MeApi). */
    public List<Favorite> favorites = new ArrayList<>();
    public List<AccountApi.Address> addresses = new ArrayList<>();
    public List<MeApi.Bonus> bonuses = new ArrayList<>();
    public List<MeApi.Withdrawal> withdrawals = new ArrayList<>();
    public List<MeApi.News> news = new ArrayList<>();

    /** Base URL of the running server ("http://127.0.0.1:PORT/"), set by StubServer. */
    public String base = "";

    static Store load() {
        Store s = new Gson().fromJson(new InputStreamReader(
                Store.class.getClassLoader().getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Store.class);
        LocalDateTime t0 = LocalDateTime.of(2024, 6, 1, 8, 0);
        for (User u : s.users) {
            if (u.numId == null) u.numId = String.valueOf(u.id);
            if (u.avatar == null) u.avatar = "files/img/avatar-" + u.id + ".png";
            if (u.token != null) s.tokens.put(u.token, u.id);
            if (u.createTime == null) u.createTime = fmt(t0);
        }
        for (Album a : s.albums) if (a.createTime == null) a.createTime = fmt(t0.plusHours(a.id));
        for (Video v : s.videos) if (v.createTime == null) v.createTime = fmt(t0.plusHours(v.id));
        for (Work w : s.works) if (w.createTime == null) w.createTime = fmt(t0.plusDays(1).plusHours(w.id));
        for (Comment c : s.comments) if (c.createTime == null) c.createTime = fmt(t0.plusDays(2).plusHours(c.id));
        for (int i = 0; i < s.follows.size(); i++) {
            Follow f = s.follows.get(i);
            f.id = i + 1;
            if (f.createTime == null) f.createTime = fmt(t0.plusDays(3).plusHours(i));
        }
        for (int i = 0; i < s.likes.size(); i++)
            if (s.likes.get(i).createTime == null) s.likes.get(i).createTime = fmt(t0.plusDays(4).plusHours(i));
        for (int i = 0; i < s.visits.size(); i++)
            if (s.visits.get(i).createTime == null) s.visits.get(i).createTime = fmt(t0.plusDays(5).plusHours(i));
        MeApi.load(s);
        return s;
    }

    // ------------------------------------------------ helpers
    static String fmt(LocalDateTime t) {
        return t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    public static String now() {
        return fmt(LocalDateTime.now());
    }

    /** Absolute URL on this server for a relative path; absolute URLs are kept. */
    public String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Page `page` (1-based) of `limit` rows. */
    public static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** Cursor paging over newest-first rows: ids below maxId (if > 0) and above sinceId (if > 0). */
    public static <T> List<T> cursor(List<T> newestFirst, ToLongFunction<T> id, long sinceId, long maxId, int limit) {
        return newestFirst.stream()
                .filter(x -> (maxId <= 0 || id.applyAsLong(x) < maxId) && (sinceId <= 0 || id.applyAsLong(x) > sinceId))
                .limit(limit).collect(Collectors.toList());
    }

    // ------------------------------------------------ queries
    public User user(long id) {
        return users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    public User userByPhone(String phone) {
        return users.stream().filter(u -> phone.equals(u.phone)).findFirst().orElse(null);
    }

    public User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    public Video video(long id) {
        return videos.stream().filter(v -> v.id == id).findFirst().orElse(null);
    }

    public Album album(long id) {
        return albums.stream().filter(a -> a.id == id).findFirst().orElse(null);
    }

    public Work work(long id) {
        return works.stream().filter(w -> w.id == id).findFirst().orElse(null);
    }

    public Follow follow(long userId, long followeeId) {
        return follows.stream().filter(f -> f.userId == userId && f.followeeId == followeeId).findFirst().orElse(null);
    }

    /** 0 none, 1 viewer follows u, 2 both follow each other. */
    public int followStatus(User viewer, User u) {
        if (viewer == null || follow(viewer.id, u.id) == null) return 0;
        return follow(u.id, viewer.id) != null ? 2 : 1;
    }

    /** Works newest first; a viewer other than the author does not see secret ones. */
    public List<Work> worksOf(User u, User viewer) {
        return works.stream().filter(w -> w.userId == u.id && (w.isSecret == 0 || viewer != null && viewer.id == u.id))
                .sorted(Comparator.comparingLong((Work w) -> w.id).reversed()).collect(Collectors.toList());
    }

    public List<Work> publicWorks() {
        return works.stream().filter(w -> w.isSecret == 0)
                .sorted(Comparator.comparingLong((Work w) -> w.id).reversed()).collect(Collectors.toList());
    }

    public int likeCount(int type, long targetId) {
        return (int) likes.stream().filter(l -> l.type == type && l.targetId == targetId).count();
    }

    public boolean liked(User viewer, int type, long targetId) {
        return viewer != null && likes.stream().anyMatch(l -> l.userId == viewer.id && l.type == type && l.targetId == targetId);
    }

    /** Owner of a liked work / comment / reply. */
    public long likeOwner(Like l) {
        if (l.type == 1) {
            Work w = work(l.targetId);
            return w == null ? 0 : w.userId;
        }
        return comments.stream().filter(c -> c.id == l.targetId).map(c -> c.userId).findFirst().orElse(0L);
    }

    /** The user a comment or reply is addressed to: the work author, or toUserId for replies. */
    public long commentTarget(Comment c) {
        if (c.toUserId != 0) return c.toUserId;
        Work w = work(c.workId);
        return w == null ? 0 : w.userId;
    }

    public int commCount(Work w) {
        return (int) comments.stream().filter(c -> c.workId == w.id && c.isDelete == 0).count();
    }

    public int followerNum(User u) {
        return (int) follows.stream().filter(f -> f.followeeId == u.id).count();
    }

    public int followeeNum(User u) {
        return (int) follows.stream().filter(f -> f.userId == u.id).count();
    }

    /** Likes received on the user's works. */
    public int likesReceived(User u) {
        return (int) likes.stream().filter(l -> l.type == 1 && likeOwner(l) == u.id).count();
    }

    public boolean isVip(User u) {
        return u.vipStatus >= 1;
    }

    public String schoolName(String idStr) {
        return schools.stream().filter(s -> s.idStr.equals(idStr)).map(s -> s.name).findFirst().orElse(idStr);
    }

    /** Users the viewer might follow: not the viewer, not followed yet; most followed first. */
    public List<User> suggestions(User viewer, int limit) {
        return users.stream().filter(u -> viewer == null || u.id != viewer.id && follow(viewer.id, u.id) == null)
                .sorted(Comparator.comparingInt((User u) -> -followerNum(u)).thenComparingLong(u -> u.id))
                .limit(limit).collect(Collectors.toList());
    }

    // ------------------------------------------------ JSON shapes (field names of the app's beans)
    // avatar, coverImgUrl, videoUrl and imgUrl are paths: the app puts its own host (or GlideUtil's
    // RESOURCE_URL) in front of them. Files the app fetches as they are (srtUrl, audioUrl) are full addresses.
    /** UserBean as `viewer` sees `u` (phone only for oneself). */
    public Map<String, Object> userJson(User u, User viewer) {
        boolean self = viewer != null && viewer.id == u.id;
        return map("id", u.id, "numId", u.numId, "nickname", u.nickname, "phone", self ? u.phone : null,
                "avatar", u.avatar, "sex", u.sex, "birthday", u.birthday,
                "school", u.school == null ? null : schoolName(u.school), "grade", u.grade, "remark", u.remark,
                "likeCount", likesReceived(u), "workNum", worksOf(u, viewer).size(),
                "followerNum", followerNum(u), "followeeNum", followeeNum(u), "followStatus", followStatus(viewer, u),
                "memoname", viewer == null ? null : memos.get(viewer.id + ":" + u.id),
                "province", u.province, "city", u.city, "district", u.district,
                "isVip", isVip(u) ? 1 : 0, "level", u.level);
    }

    public List<Map<String, Object>> usersJson(List<User> list, User viewer) {
        return list.stream().map(u -> userJson(u, viewer)).collect(Collectors.toList());
    }

    /** VideoBean of a course video (with its dubbing material: srtUrl, audioUrl (the background track); videoUrl is the clip). */
    public Map<String, Object> videoJson(Video v) {
        return map("id", v.id, "title", v.title, "summary", v.summary == null ? "" : v.summary,
                "coverImgUrl", "files/img/video-" + v.id + ".png", "videoUrl", "files/media/video-" + v.id + ".mp4",
                "srtUrl", url("files/srt/" + v.id + ".srt"), "audioUrl", url("files/media/bgm-" + v.id + ".mp3"),
                "playCount", v.playCount, "level", v.level, "createTime", v.createTime);
    }

    /** VideoBean of an album (topic). */
    public Map<String, Object> albumJson(Album a) {
        return map("id", a.id, "title", a.title, "summary", a.summary == null ? "" : a.summary,
                "coverImgUrl", "files/img/album-" + a.id + ".png", "playCount", a.playCount, "level", a.level,
                "createTime", a.createTime);
    }

    /** VideoBean of a dubbed work as `viewer` sees it. */
    public Map<String, Object> workJson(Work w, User viewer) {
        Video v = video(w.videoId);
        return map("id", w.id, "videoId", w.videoId, "title", v == null ? "" : v.title,
                "summary", v == null || v.summary == null ? "" : v.summary,
                "coverImgUrl", "files/img/video-" + w.videoId + ".png",
                "videoUrl", "files/media/work-" + w.id + ".mp4",
                "audioUrl", url(w.audioUrl != null ? w.audioUrl : "files/media/work-" + w.id + ".mp3"),
                "createTime", w.createTime, "playCount", w.playCount, "likeCount", likeCount(1, w.id),
                "commCount", commCount(w), "isLike", liked(viewer, 1, w.id) ? 1 : 0, "level", v == null ? 0 : v.level,
                "score", w.score, "fluency", w.fluency, "accuracy", w.accuracy, "completion", w.completion,
                "hideScore", w.hideScore, "vipScope", w.vipScope, "isSecret", w.isSecret,
                "user", userJson(user(w.userId), viewer));
    }

    public List<Map<String, Object>> worksJson(List<Work> list, User viewer) {
        return list.stream().map(w -> workJson(w, viewer)).collect(Collectors.toList());
    }

    /** AdvertisingBean / BannerInfoBean. */
    public Map<String, Object> bannerJson(Banner b) {
        return map("id", b.id, "imgUrl", "files/img/banner-" + b.id + ".png", "transType", b.transType,
                "transText", b.transText, "title", b.title);
    }

    public Banner banner(String place) {
        return banners.stream().filter(b -> place.equals(b.place)).findFirst().orElse(null);
    }
}
