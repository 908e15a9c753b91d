/*
 * Snippet presenter actions: word lookup, vocabulary saving, pronunciation playback, recording,
 * preview and clearing the selection.
 */
package com.tordezo.weef.ui.dub;

public interface IDubSnippetPresenter {

    void explain(String word);

    void addBook(String query, String ukPhonetic, String usPhonetic, String explains);

    void playPhonetic(String usspeech);

    void record();

    void play();

    void clearSelect();
}
