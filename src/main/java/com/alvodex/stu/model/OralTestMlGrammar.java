package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class OralTestMlGrammar implements Serializable {
    private List<String> cloudVoice;

    public List<String> getCloudVoice() {
        return cloudVoice;
    }
}
