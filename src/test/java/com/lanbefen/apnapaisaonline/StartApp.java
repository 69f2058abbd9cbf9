/*
 * Runs the app once as a user would and saves screenshots, driven by system properties that each
 * have a default. save lets the looper finish animations, draws a whole window into a bitmap and
 * writes it as a numbered PNG, so the files sort in the order the screens were reached. The flow
 * goes through launch, login, home and the remitter lookup. The lookup's outcome decides whether
 * the last image is the transfer screen, a dialog or the lookup screen itself.
 */
package com.lanbefen.apnapaisaonline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsTransferBalance;
import com.lanbefen.apnapaisaonline.activity.LoginActivity;
import com.lanbefen.apnapaisaonline.activity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command of the README, not a test: starts the stand-in server, launches the app from
 * the launcher under Robolectric, logs in with -Duserid and -Dpass, looks up the remitter of
 * -Dmobile, and saves a PNG of each screen it reaches under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Prefixed to each file name, so login is 1, home 2 and the last screen 3.
     */
    private int screens;

    private void save(String name, View view) throws Exception {
        // Advances the main looper's clock by one second and runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // let animations end
        // createBitmap throws when the width or height is zero, so the view must already be laid
        // out; the pixels are real only under the NATIVE graphics mode set on the class.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Each call takes the next counter value, e.g. target/screens/2-home.png.
        File png = new File("target/screens/" + ++screens + "-" + name + ".png");
        // Creates target/screens on first use; the result is ignored because the folder may
        // already exist.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + Host.server().url());
        LoginActivity login = Host.launch();
        ((EditText) login.findViewById(R.id.edituserid)).setText(System.getProperty("userid", "RT1001"));
        ((EditText) login.findViewById(R.id.editpassword)).setText(System.getProperty("pass", "retail@1001"));
        // The fields are filled before this screenshot so that the login image shows them;
        // Host.login then types the same values again and taps the button.
        save("login", login.getWindow().getDecorView());
        MainActivity home = Host.login(login, System.getProperty("userid", "RT1001"), System.getProperty("pass", "retail@1001"));
        save("home", home.getWindow().getDecorView());

        home.findViewById(R.id.btnmoneytransfer).performClick();
        ImpsConsumerAuthActivity auth = Host.follow(home, ImpsConsumerAuthActivity.class);
        ((EditText) auth.findViewById(R.id.editmobile)).setText(System.getProperty("mobile", "9876543210"));
        // The server keeps remitters only in memory and loads none from its data files, so the
        // mobile reaches the transfer screen only if it was registered on this server earlier in
        // the run.
        auth.findViewById(R.id.btncheck).performClick();
        // every answer shows a toast; a known remitter then opens the transfer screen
        Host.waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null
                || auth.findViewById(R.id.btnremitterregister).getVisibility() == View.VISIBLE
                || "Please try Again After Some Time!".equals(ShadowToast.getTextOfLatestToast()));
        // The latest toast tells the outcome when no transfer screen opens.
        System.out.println("lookup: " + ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // peekNextStartedActivity leaves the intent in place, so follow can still take it to build
        // the transfer screen.
        if (shadowOf(auth).peekNextStartedActivity() != null) {
            save("transfer", Host.follow(auth, ImpsTransferBalance.class).getWindow().getDecorView());
        } else {
            // A dialog has its own window that the activity's decor view does not contain, so the
            // dialog is saved when one appeared.
            save("lookup", (dialog != null ? dialog.getWindow() : auth.getWindow()).getDecorView());
        }
    }
}
