// Stand-in for Youdao's com.youdao.sdk.ydtranslate.Translate: the app uses it only as a value object
// (filled from its own server's translation, passed in a Bundle), so it holds just those values.
package com.youdao.sdk.ydtranslate;

import java.io.Serializable;
import java.util.List;

public class Translate implements Serializable {

    private String query;
    private String ukPhonetic;
    private String usPhonetic;
    private List<String> explains;
    private String USSpeakUrl;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getUkPhonetic() {
        return ukPhonetic;
    }

    public void setUkPhonetic(String ukPhonetic) {
        this.ukPhonetic = ukPhonetic;
    }

    public String getUsPhonetic() {
        return usPhonetic;
    }

    public void setUsPhonetic(String usPhonetic) {
        this.usPhonetic = usPhonetic;
    }

    public List<String> getExplains() {
        return explains;
    }

    public void setExplains(List<String> explains) {
        this.explains = explains;
    }

    public String getUSSpeakUrl() {
        return USSpeakUrl;
    }

    public void setUSSpeakUrl(String USSpeakUrl) {
        this.USSpeakUrl = USSpeakUrl;
    }
}
