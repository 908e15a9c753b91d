package com.tordezo.weef.view;

/**
 * Start (inclusive) and end (exclusive) char offsets of one word in SelectableTextView.
 */
class WordInfo {

    private int start;
    private int end;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
