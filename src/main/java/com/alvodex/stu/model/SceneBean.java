package com.alvodex.stu.model;

import java.util.List;

public class SceneBean {
    private List<ScriptBean> scripts;

    public List<ScriptBean> getScripts() {
        return scripts;
    }
}
