// Stand-in for the app backend (see StubServer): the dubbing endpoints — word look-up (a small
// dictionary from the seed) and the vocabulary book, upload credentials for the object store and
// publishing a dub as a work. The dubbing material (files/srt, files/media) and the OSS PutObject
// itself are served by StubServer.
package com.tordezo.weef.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tordezo.weef.stubserver.StubServer.Fail;
import com.tordezo.weef.stubserver.Store.User;
import com.tordezo.weef.stubserver.Store.Work;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static com.tordezo.weef.stubserver.Store.map;

public class DubApi {
    /** A dictionary entry (seed "dictionary", keyed by the lower-case word): phonetics and "pos. meaning" lines. */
    static class Entry {
        String uk, us;
        List<String> explains = new ArrayList<>();
    }

    /** A word in a user's vocabulary book. */
    public static class Word {
        public long id, userId;
        public String name, symbol, translation, pronunciation, createTime;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    static void register(StubServer s) {
        // ---- word look-up: `translation` is a Youdao-style result as a JSON string
        s.on("app/api/vocabulary/translate", false, r -> {
            String word = clean(r.s("word", ""));
            Entry e = r.store.dictionary.get(word.toLowerCase(Locale.ROOT));
            Map<String, Object> t = map("query", word);
            if (e != null) t.put("basic", map("ukphonetic", e.uk, "usphonetic", e.us, "explains", e.explains,
                    "usspeech", r.store.url("files/media/word-" + word.toLowerCase(Locale.ROOT) + ".mp3")));
            return map("translation", GSON.toJson(t), "isJoin", r.user != null && word(r.store, r.user, word) != null);
        });

        // ---- vocabulary book
        s.on("app/api/vocabulary/add", true, r -> {
            String name = r.s("name", "").trim();
            if (name.isEmpty()) throw new Fail(10001, "单词不能为空");
            Word w = word(r.store, r.user, name);
            if (w == null) {
                w = new Word();
                w.id = r.store.words.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
                w.userId = r.user.id;
                w.name = name;
                r.store.words.add(w);
            }
            w.symbol = r.s("symbol", "");
            w.translation = r.s("translation", "");
            w.pronunciation = r.s("pronunciation", "");
            w.createTime = Store.now();
            return null;
        });
        s.on("app/api/vocabulary/list", true, r -> {
            List<Word> mine = r.store.words.stream().filter(w -> w.userId == r.user.id)
                    .sorted(Comparator.comparingLong((Word w) -> w.id).reversed()).collect(Collectors.toList());
            return SocialApi.offsetPage(r, mine, 20, w -> map("id", w.id, "name", w.name, "symbol", w.symbol,
                    "translation", w.translation, "pronunciation", w.pronunciation));
        });
        s.on("app/api/vocabulary/word/delete", true, r -> {
            long id = r.l("vId", 0);
            if (!r.store.words.removeIf(w -> w.id == id && w.userId == r.user.id)) throw new Fail(10002, "单词不存在");
            return null;
        });

        // ---- upload: credentials and a fresh object key (".aac" dubs, ".jpg" avatars)
        s.on("app/api/oss/getToken", true, r -> {
            String suffix = r.s("suffix", "");
            String key = (suffix.equals(".jpg") ? "avatar/" : "dub/") + r.user.id + "/" + hex() + suffix;
            return map("accessKeyId", "STS." + hex().substring(0, 16), "accessKeySecret", hex(), "token", hex() + hex(),
                    "key", key);
        });

        // ---- publish: the dubbed audio was put under `audioUrl` (the key from oss/getToken)
        s.on("app/api/dubvideo/upload", true, r -> {
            Store st = r.store;
            Store.Video v = st.video(r.l("videoId", 0));
            if (v == null) throw new Fail(10002, "视频不存在");
            String key = r.s("audioUrl", "");
            if (!st.objects.containsKey(key)) throw new Fail(10003, "配音音频未上传");
            User u = r.user;
            Work w = new Work();
            w.id = st.works.stream().mapToLong(x -> x.id).max().orElse(0) + 1;
            w.userId = u.id;
            w.videoId = v.id;
            w.score = r.i("score", 0);
            w.fluency = r.i("fluency", 0);
            w.accuracy = r.i("accuracy", 0);
            w.completion = r.i("integrity", 0);
            w.isSecret = r.i("isSecret", 0);
            w.hideScore = r.i("hideScore", 0);
            // scores of a VIP or of the new-user trial are VIP-scoped; publishing uses up the trial
            w.vipScope = st.isVip(u) || u.isFreshVip == 1 ? 1 : 0;
            u.isFreshVip = 0;
            w.audioUrl = "oss/" + key;
            w.createTime = Store.now();
            st.works.add(w);
            return st.workJson(w, u);
        });
    }

    /** The tapped word without the punctuation around it (curly apostrophes made straight). */
    static String clean(String word) {
        return word.replace('\u2019', '\'').replaceAll("^[^A-Za-z]+|[^A-Za-z]+$", "");
    }

    static Word word(Store st, User u, String name) {
        return st.words.stream().filter(w -> w.userId == u.id && w.name.equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    private static String hex() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
