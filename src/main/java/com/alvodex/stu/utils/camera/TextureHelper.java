package com.alvodex.stu.utils.camera;

public class TextureHelper {

    public static int createTexture() { return TextureIdGenerator.createTextureId(); }
}
