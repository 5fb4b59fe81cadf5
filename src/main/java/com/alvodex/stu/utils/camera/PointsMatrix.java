package com.alvodex.stu.utils.camera;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class PointsMatrix {
    private static final String VERTEX = "uniform mat4 uMVPMatrix; attribute vec4 vPosition; void main() { gl_Position = uMVPMatrix * vPosition; gl_PointSize = 8.0; }";
    private static final String FRAGMENT = "precision mediump float; void main() { gl_FragColor = vec4(0.0, 1.0, 0.0, 1.0); }";
    public boolean hidden;
    public final List<float[]> points = new ArrayList<>();
    private final boolean isFront;
    private int program;

    public PointsMatrix(boolean isFront) {
        this.isFront = isFront;
    }

    public void draw(float[] mvpMatrix) {
        if (hidden || points.isEmpty()) return;
        if (program == 0) {
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX));
            GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT));
            GLES20.glLinkProgram(program);
        }
        FloatBuffer b = ByteBuffer.allocateDirect(points.size() * 12).order(ByteOrder.nativeOrder()).asFloatBuffer();
        for (float[] p : points) b.put(isFront ? -p[0] : p[0]).put(p[1]).put(0f);
        b.position(0);
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "vPosition");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 12, b);
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, points.size());
        GLES20.glDisableVertexAttribArray(position);
    }

    private static int shader(int type, String code) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, code);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
