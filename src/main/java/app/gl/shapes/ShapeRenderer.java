package app.gl.shapes;

import android.graphics.Rect;
import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

/**
 * Draws filled quads, single points, coloured axis lines and red marker outlines with one shared
 * program. draw locks this separately for each pass. Code that changes the public buffer fields
 * should hold the same lock, and one frame may mix old and new data between passes.
 */
public class ShapeRenderer {
    /**
     * Putting the vector left of the matrix applies the transpose of uMVPMatrix, so matrices
     * passed in must be laid out for that order. gl_PointSize sets the size of GL_POINTS draws.
     */
    public final String vertexShaderCode =
            // This matrix member variable provides a hook to manipulate
            // the coordinates of the objects that use this vertex shader
            "uniform mat4 uMVPMatrix;" +
                    "attribute vec4 vPosition;" +
                    "void main() {" +
                    // the matrix must be included as a modifier of gl_Position
                    "  gl_Position = vPosition * uMVPMatrix; " +
                    "gl_PointSize = 8.0;" +
                    "}";

    public final String fragmentShaderCode =
            "precision mediump float;" +
                    "uniform vec4 vColor;" +
                    "void main() {" +
                    "  gl_FragColor = vColor;" +
                    "}";

    public final ShortBuffer drawListBuffer;
    public final ShortBuffer drawListBuffer2;
    /**
     * There are five slots, but the constructor fills only the first three, one for each entry of
     * pointIndexGroups.
     */
    public final ShortBuffer pointIndexBuffers[] = new ShortBuffer[5];
    public final int program;

    public int positionHandle;
    public int colorHandle;
    public int mvpMatrixHandle;

    /**
     * Two triangles that share the 0-2 diagonal cover a quad of four vertices.
     */
    public final short triangleIndices[] = { 0, 1, 2, 0, 2, 3};

    public final short lineIndices[] = { 0, 1, 0, 2, 0, 3};
    /**
     * Each pair is one segment from vertex 0, drawn with colors[i + 2]. colors must therefore have
     * at least pointIndexGroups.length + 2 rows.
     */
    public final short pointIndexGroups[][]= {{0, 1},{0, 2},{0, 3}};
    public FloatBuffer lineBuffer;
    public static final int COORDS_PER_VERTEX = 3;
    /**
     * 3 floats of 4 bytes gives 12 bytes per vertex.
     */
    public final int vertexStride = COORDS_PER_VERTEX * 4; // 4 bytes per float

    public boolean filled;

    public boolean hidden;
    public Rect bounds;

    public float blueColor[] = {0.2f, 0.70980394f, 0.8980392f, 1.0f};
    public float greenColor[] = {0.38039216f, 0.7019608f, 0.3019608f, 1.0f};

    public float colors[][] = {{0.0f, 0.0f, 0.0f, 1.0f},
            {1.0f, 1.0f, 1.0f, 1.0f},
            {1.0f, 0.0f, 0.0f, 1.0f},
            {0.0f, 1.0f, 0.0f, 1.0f},
            {0.0f, 0.0f, 1.0f, 1.0f}};

    /**
     * These are raw lists. draw casts every element to FloatBuffer, so an element of any other
     * type throws ClassCastException.
     */
    public ArrayList<ArrayList> lineBufferGroups = new ArrayList<ArrayList>();
    public ArrayList<FloatBuffer> triangleBuffers = new ArrayList<FloatBuffer>();

    public ArrayList<FloatBuffer> markerBuffers;
    public static float LEFT_ARROW_COORDS[] = {
            -0.2f, 0.2f, 0.0f,
            -0.2f, -0.2f, 0.0f,
            -0.4f, -0.2f, 0.0f,
            -0.4f, 0.2f, 0.0f,
    };
    public static float RIGHT_ARROW_COORDS[] = {
            0.2f, 0.2f, 0.0f,
            0.2f, -0.2f, 0.0f,
            0.4f, -0.2f, 0.0f,
            0.4f, 0.2f, 0.0f,
    };

    /**
     * Read in pairs for GL_LINES, these trace the four edges of a quad and close back to vertex 0.
     */
    public final short outlineIndices[] = { 0, 1, 1, 2, 2, 3, 3, 0 };

    public ShortBuffer outlineIndexBuffer;

    /**
     * Sets up the drawing object data for use in an OpenGL ES context.
     */
    public ShapeRenderer(boolean filled) {
        this.filled = filled;

        // initialize byte buffer for the triangle draw list
        ByteBuffer widthIndicesBuffer = ByteBuffer.allocateDirect(
                // (# of index values * 2 bytes per short)
                triangleIndices.length * 2);
        widthIndicesBuffer.order(ByteOrder.nativeOrder());
        drawListBuffer = widthIndicesBuffer.asShortBuffer();
        drawListBuffer.put(triangleIndices);
        drawListBuffer.position(0);

        // initialize byte buffer for the line draw list
        ByteBuffer dlb2 = ByteBuffer.allocateDirect(
                // (# of index values * 2 bytes per short)
                lineIndices.length * 2);
        dlb2.order(ByteOrder.nativeOrder());
        drawListBuffer2 = dlb2.asShortBuffer();
        drawListBuffer2.put(lineIndices);
        drawListBuffer2.position(0);

        for (int i=0; i<pointIndexGroups.length; i++) {
            short pointIndices[] = pointIndexGroups[i];
            ByteBuffer dlb3 = ByteBuffer.allocateDirect(pointIndices.length * 2);
            dlb3.order(ByteOrder.nativeOrder());
            pointIndexBuffers[i] = dlb3.asShortBuffer();
            pointIndexBuffers[i].put(pointIndices);
            pointIndexBuffers[i].position(0);
        }

        ByteBuffer dlb4 = ByteBuffer.allocateDirect(outlineIndices.length * 2);
        dlb4.order(ByteOrder.nativeOrder());
        outlineIndexBuffer = dlb4.asShortBuffer();
        outlineIndexBuffer.put(outlineIndices);
        outlineIndexBuffer.position(0);

        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER,
                vertexShaderCode);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER,
                fragmentShaderCode);

        // create empty OpenGL ES Program
        program = GLES20.glCreateProgram();

        // add the vertex shader to program
        GLES20.glAttachShader(program, vertexShader);

        // add the fragment shader to program
        GLES20.glAttachShader(program, fragmentShader);

        // creates OpenGL ES program executables
        GLES20.glLinkProgram(program);
    }

    /**
     * Encapsulates the OpenGL ES instructions for drawing this shape.
     *
     * @param mvpMatrix - The Model View Project matrix in which to draw
     * this shape.
     */
    public void draw(float[] mvpMatrix) {
        // Add program to OpenGL ES environment
        GLES20.glUseProgram(program);

        // get handle to vertex shader's vPosition member
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        colorHandle = GLES20.glGetUniformLocation(program, "vColor");
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        // glGetError reports a flag left by any earlier GL call, not only these lookups. If it
        // throws, the vertex attribute array is never enabled or disabled in this call.
        checkGlError("glGetUniformLocation");

        // Copy MVP matrix to uniform shader variable
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
        checkGlError("glUniformMatrix4fv");

        // Enable a handle to the shape vertices
        GLES20.glEnableVertexAttribArray(positionHandle);
        // Set color for drawing the shape
        GLES20.glUniform4fv(colorHandle, 1, greenColor, 0);

        // Draw the filled triangles
        synchronized (this) {

            // Every buffer needs at least four vertices, because the indices reach 3. Null entries
            // are skipped.
            for (int ci=0; ci<triangleBuffers.size(); ci++) {
                FloatBuffer triangleBuffer = triangleBuffers.get(ci);

                if (triangleBuffer != null) {
                    // Prepare the shape coordinate data
                    GLES20.glVertexAttribPointer(positionHandle, COORDS_PER_VERTEX, GLES20.GL_FLOAT, false, vertexStride, triangleBuffer);

                    // Draw the shape
                    GLES20.glDrawElements(GLES20.GL_TRIANGLES, triangleIndices.length, GLES20.GL_UNSIGNED_SHORT, drawListBuffer);
                }
            }
        }

        // Set color for drawing the shape
        GLES20.glUniform4fv(colorHandle, 1, blueColor, 0);

        // Draw the points unless filled or hidden
        if (!filled && !hidden) {
            // Stride 0 means tightly packed. Each buffer draws only its first vertex, as an
            // 8-pixel point.
            synchronized (this) {
                for (int i=0; i<lineBufferGroups.size(); i++) {
                    ArrayList lineBuffers = lineBufferGroups.get(i);

                    for (int j = 0; j < lineBuffers.size(); j++) {
                        FloatBuffer lineBuffer = (FloatBuffer) lineBuffers.get(j);

                        if (lineBuffer != null) {
                            // Prepare the shape coordinate data
                            GLES20.glVertexAttribPointer(positionHandle, COORDS_PER_VERTEX, GLES20.GL_FLOAT, false, 0, lineBuffer);

                            // Draw the shape
                            GLES20.glDrawArrays(GLES20.GL_POINTS, 0, 1);
                        }
                    }
                }
            }
        }

        // Draw the lines from the first vertex, one color each
        synchronized (this) {
            // lineBuffer needs at least four vertices. Line widths outside the range the
            // implementation supports are clamped.
            if (lineBuffer != null) {
                // Prepare the shape coordinate data
                GLES20.glVertexAttribPointer(positionHandle, COORDS_PER_VERTEX, GLES20.GL_FLOAT, false, vertexStride, lineBuffer);

                // Draw the shape
                GLES20.glLineWidth(4);
                for (int i=0; i<pointIndexGroups.length; i++) {
                    GLES20.glUniform4fv(colorHandle, 1, colors[i+2], 0);
                    GLES20.glDrawElements(GLES20.GL_LINES, pointIndexGroups[i].length, GLES20.GL_UNSIGNED_SHORT, pointIndexBuffers[i]);
                }
            }
        }


        // Draw the marker outlines in red
        synchronized (this) {
            if (markerBuffers != null && markerBuffers.size() > 0) {
                GLES20.glLineWidth(4);
                GLES20.glUniform4f(colorHandle, 1.0f, 0.0f, 0.0f, 1);

                for (int i=0; i<markerBuffers.size(); i++) {
                    FloatBuffer markerBuffer = markerBuffers.get(i);

                    // Each marker buffer needs four vertices, indexed 0 to 3 by outlineIndices.
                    GLES20.glVertexAttribPointer(positionHandle, COORDS_PER_VERTEX, GLES20.GL_FLOAT, false, 0, markerBuffer);
                    GLES20.glDrawElements(GLES20.GL_LINES, outlineIndices.length, GLES20.GL_UNSIGNED_SHORT, outlineIndexBuffer);
                }
            }
        }

        // Disable vertex array
        GLES20.glDisableVertexAttribArray(positionHandle);
    }

    public FloatBuffer toFloatBuffer(float[] coords) {
        // Allocate a direct ByteBuffer, using 4 bytes per float
        ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);
        // Use the device hardware's native byte order
        bb.order(ByteOrder.nativeOrder());

        // Create a floating point buffer from the ByteBuffer
        FloatBuffer fb = bb.asFloatBuffer();
        // Add the coordinates to the FloatBuffer
        fb.put(coords);
        // Set the Buffer to read the first coordinate
        fb.position(0);
        return fb;
    }

    /**
     * Returns the handle from glCreateShader, which is 0 when creation fails.
     */
    public int loadShader(int type, String shaderCode){

        // create a vertex shader type (GLES20.GL_VERTEX_SHADER)
        // or a fragment shader type (GLES20.GL_FRAGMENT_SHADER)
        int shader = GLES20.glCreateShader(type);

        // add the source code to the shader and compile it
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);

        return shader;
    }

    /**
     * Throws on any pending error, so draw stops at the first failed check.
     */
    public static void checkGlError(String glOperation) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e("ceshi", glOperation + ": glError " + error);
            throw new RuntimeException(glOperation + ": glError " + error);
        }
    }
}
