package com.alvodex.stu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alvodex.stu.ui.activity.LoadingActivity;
import com.alvodex.stu.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start command (README): runs the app from LoadingActivity, printing and saving each screen it opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {
    private int shot;

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        System.out.println("stand-in server at " + app.server.url());
        app.start(LoadingActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Activity shown = null;
        for (int i = 0; i < 6; i++) {
            if (app.current != shown) {
                shown = app.current;
                app.idle(1500);
                show(shown.getClass().getSimpleName(), shown.getWindow().getDecorView());
                Dialog dialog = AppDriver.dialog();
                if (dialog != null) {
                    show(shown.getClass().getSimpleName() + " dialog", dialog.getWindow().getDecorView());
                }
            }
            app.follow(null, 8000);
        }
        // a later start finds a saved session (a seed account) and opens the home screen; then its Me tab
        MainActivity main = app.signedIn("13800000001", 1001L);
        show("MainActivity", main.getWindow().getDecorView());
        main.navigationController.setSelect(1);
        app.idle(500);
        show("MainActivity Me", main.getWindow().getDecorView());
        System.out.println("requests: " + app.server.requests());
        app.close();
    }

    private void show(String name, View root) throws Exception {
        System.out.println("== " + name + ": " + AppDriver.texts(root));
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name.replace(' ', '-')));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }
}
