package app.gl.shapes;

import android.graphics.RectF;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * Static helpers that build flat x, y, z float arrays and wrap them in direct buffers for OpenGL
 * ES.
 */
public class ShapeBuilder {


    /**
     * Rotates one vertex in place by theta radians within the plane of its coordinates a and b,
     * turning from a toward b. Both values are read before either is written. For theta = PI/2,
     * (a, b) = (1, 0) becomes (0, 1).
     */
    public static void rotateVertex(float vertices[], int start, float theta, int a, int b) {
        int offX = start + a;
        float x = vertices[offX];
        int offY = start + b;
        float y = vertices[offY];
        float cos = (float) Math.cos(theta);
        float sin = (float) Math.sin(theta);
        vertices[offX] = x * cos - y * sin;
        vertices[offY] = x * sin + y * cos;
    }

    /**
     * yaw, pitch and roll are in radians, but cameraFacing is in degrees. The four vertices are
     * the origin and unit points along +x, -y and +z. They are rotated, scaled by radius / 2 and
     * moved to (x, y).
     */
    public static FloatBuffer createTriangleBuffer(float radius, float x, float y, float roll, float pitch, float yaw, int cameraFacing) {
        // Offset yaw by half a turn plus the given angle in degrees
        double yawRad = yaw + Math.PI + (cameraFacing / 180.0f) * Math.PI;
        // Wrap the angle down to at most 2*PI, then shift it by -PI.
        while (yawRad > Math.PI*2) {
            yawRad -= Math.PI*2;
        }
        // Taking the half turn back off leaves yaw plus the facing angle. For yaw = 0 and
        // cameraFacing = 180, yawRad is exactly 2*PI, so the loop does not run and adjustedYaw is
        // PI.
        float adjustedYaw = (float) (yawRad - Math.PI);

        // Half the size is used as the scale
        radius = radius / 2.0f;

        float vertices[] = {
                0.0f, 0.0f, 0.0f,
                1.0f, 0.0f, 0.0f,
                0.0f, -1.0f, 0.0f,
                0.0f, 0.0f, 1.0f,
        };

        // 3 coordinates in each vertex
        int nVertices = vertices.length/3;

        // Orient based on angle
        for (int i=0; i<nVertices; i++) {
            int start = 3*i;

            // Apply pitch, roll and yaw.
            rotateVertex(vertices, start, pitch, 2, 0);
            // Rotations do not commute, so swapping the pitch, roll and yaw steps changes the
            // result.
            rotateVertex(vertices, start, roll, 2, 1);
            rotateVertex(vertices, start, adjustedYaw, 0, 1);

            // Scale and translate
            vertices[start+0] = vertices[start+0] * radius + x;
            vertices[start+1] = vertices[start+1] * radius + y;
            vertices[start+2] = vertices[start+2] * radius + 0;
        }

        return createFloatBuffer(vertices);
    }

    /**
     * Returns four bar quads in the order left, top, right, bottom. Together they outline a square
     * marker centred on the screen.
     */
    public static ArrayList<FloatBuffer> createQuadBuffers(boolean mirror, float screenWidth, float screenHeight, float radioFace) {

        RectF rectF = new RectF();

        // The marker is a square sized relative to the screen height
        float markerSize = screenHeight * radioFace;

        // Transform from pixels to coordinates in the square OpenGL frame
        float cropX, cropY;
        float cropSquareSize;

        // The square frame takes the longer screen side, and the shorter side is centred in it.
        // For 1080 x 1920 with radioFace 0.5: cropX = 420 and markerSize = 960. That gives left =
        // (60 + 420) / 1920 = 0.25 and right = 0.75.
        if (screenWidth > screenHeight) {
            cropSquareSize = screenWidth;
            cropY = (screenWidth - screenHeight) / 2.0f;
            cropX = 0;
        } else {
            cropX = (screenHeight - screenWidth) / 2.0f;
            cropSquareSize = screenHeight;
            cropY = 0;
        }

        // Center the marker in the frame and scale into [0, 1]
        float markerLeft = (screenWidth - markerSize) / 2.0f;
        rectF.left = (markerLeft + cropX) / cropSquareSize;
        float markerTop = (screenHeight - markerSize) / 2.0f;
        rectF.top = (markerTop + cropY) / cropSquareSize;
        rectF.right = (markerLeft + markerSize + cropX) / cropSquareSize;
        rectF.bottom = (markerTop + markerSize + cropY) / cropSquareSize;

        Log.w("ceshi", "rectF===" + rectF);
        // Transform to [-1, 1]
        float l0 = 2*rectF.left - 1;
        float r0 = 2*rectF.right - 1;
        // Screen y grows downward and GL y grows upward, so the sign flips. A top of 0.25 gives t0
        // = 0.5.
        float t0 = -2*rectF.top + 1;
        float b0 = -2*rectF.bottom + 1;

        float przA, przB;

        // Correct for camera mirror
        if (mirror) {
            // Mirroring negates x, so przA then lies right of przB.
            przA = -l0;
            przB = -r0;
        } else {
            przA = l0;
            przB = r0;
        }

        // Bar thickness relative to the screen height
        float barThickness = 3.0f/screenHeight;

        // Bar at the left edge of rectF
        float lbar[] = new float[] {
                przA,  t0, 0.0f,
                przA,  b0, 0.0f,
                przA+barThickness,  b0, 0.0f,
                przA+barThickness,  t0, 0.0f,
        };
        // Bar at the top edge of rectF
        float bbar[] = new float[] {
                przA,  t0,          0.0f,
                przA,  t0-barThickness,  0.0f,
                przB,  t0-barThickness,  0.0f,
                przB,  t0,          0.0f,
        };
        // Bar at the right edge of rectF
        float rbar[] = new float[] {
                przB-barThickness,  t0,          0.0f,
                przB-barThickness,  b0,          0.0f,
                przB,  b0,          0.0f,
                przB,  t0,          0.0f,
        };
        // Bar at the bottom edge of rectF
        float tbar[] = new float[] {
                przA,  b0+barThickness,  0.0f,
                przA,  b0,          0.0f,
                przB,  b0,          0.0f,
                przB,  b0+barThickness,  0.0f,
        };
        FloatBuffer l = createFloatBuffer(lbar);
        FloatBuffer b = createFloatBuffer(bbar);
        FloatBuffer r = createFloatBuffer(rbar);
        FloatBuffer t = createFloatBuffer(tbar);

        ArrayList<FloatBuffer> targetList = new ArrayList<>();
        targetList.add(l);
        targetList.add(b);
        targetList.add(r);
        targetList.add(t);

        return targetList;
    }


    /**
     * put moves the position to the end, so rewinding to 0 lets GL read from the first coordinate.
     * An empty array gives a zero-capacity buffer.
     */
    public static FloatBuffer createFloatBuffer(float[] coords) {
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
}
