package com.lanbefen.apnapaisaonline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsTransferBalance;
import com.beltabex.bean.Authentication;
import com.beltabex.bean.BeneficiaryAdd;
import com.beltabex.bean.RemitterRegistration;
import com.beltabex.bean.RemitterVerification;
import com.beltabex.bean.RequestApi;
import com.beltabex.bean.RequestInput;
import com.beltabex.bean.ResponceOutput;
import com.beltabex.bean.remitter;
import com.beltabex.retrofit.APIService;
import com.beltabex.retrofit.DMROperations;
import com.beltabex.retrofit.RetrofitClient;
import com.beltabex.retrofit.RetrofitLanguageApiClient;
import com.lanbefen.apnapaisaonline.activity.LoginActivity;
import com.lanbefen.apnapaisaonline.activity.MainActivity;
import java.io.IOException;
import java.nio.file.Path;
import java.util.function.Supplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/**
 * The host's part that a device and its user would do: the stand-in server, started once and
 * with both base URLs pointed at it, the launcher, the main looper and the activities that the
 * app starts.
 */
public final class Host {

    private static StandInServer server;

    /** The stand-in server, answering every request again (a test may then set drop). */
    public static synchronized StandInServer server() throws IOException {
        if (server == null) {
            server = StandInServer.start(Path.of("stubs/data"), 0);
            RetrofitClient.baseUrl = server.url();
            RetrofitLanguageApiClient.baseUrl = server.url();
        }
        server.drop = null;
        return server;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until condition gives something other than null or false. */
    public static <T> T waitFor(Supplier<T> condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The fragment of that type the activity shows, once it has its view. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        return waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    return type.cast(fragment);
                }
            }
            return null;
        });
    }

    /** Types the OTP into an OTP dialog (imps_otp_refund_layout) and confirms. */
    public static void enterOtp(Dialog dialog, String otp) {
        ((EditText) dialog.findViewById(R.id.pin_first_edittext)).setText(otp);
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    /** Waits for a request's loading dialog to close, then checks the toast that tells why. */
    public static void closedWithToast(Dialog loading, String message) {
        waitFor(() -> !loading.isShowing());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Creates the activity that from started next, with the intent it was started with. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the app as the launcher does. */
    public static LoginActivity launch() throws IOException {
        server();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    /** Starts the app from the launcher and logs in. */
    public static MainActivity login(String userid, String pass) throws IOException {
        return login(launch(), userid, pass);
    }

    public static MainActivity login(LoginActivity login, String userid, String pass) {
        ((EditText) login.findViewById(R.id.edituserid)).setText(userid);
        ((EditText) login.findViewById(R.id.editpassword)).setText(pass);
        login.findViewById(R.id.btnlogin).performClick();
        return follow(login, MainActivity.class);
    }

    /**
     * Test data, set up through the app's own API service: a verified remitter with beneficiaries,
     * given as (account, bank code, name) triples. Returns the remitter as checkRemitter answers.
     */
    public static ResponceOutput remitter(String userid, String pass, String mobile, String... beneficiaries) throws IOException {
        StandInServer server = server();
        APIService api = RetrofitClient.getApiService();
        Authentication auth = new Authentication(userid, pass);
        api.remitterRegister(DMROperations.contentype, new RequestApi(new RequestInput(auth, new RemitterRegistration(mobile, "Test Remitter")))).execute();
        api.submitRemitterVerification(DMROperations.contentype,
                new RequestApi(new RequestInput(auth, new RemitterVerification(mobile, server.otps.get(mobile))))).execute();
        for (int i = 0; i < beneficiaries.length; i += 3) {
            api.addBeneficiary(DMROperations.contentype, new RequestApi(new RequestInput(auth,
                    new BeneficiaryAdd(beneficiaries[i + 1], beneficiaries[i], mobile, beneficiaries[i + 2], mobile)))).execute();
        }
        return api.checkRemitter(DMROperations.contentype, new RequestApi(new RequestInput(auth, new remitter(mobile)))).execute().body();
    }

    /** The transfer screen of a remitter, reached from the launcher as a user reaches it. */
    public static ImpsTransferBalance transferScreen(String userid, String pass, String mobile) throws IOException {
        return transferScreen(login(userid, pass), mobile);
    }

    public static ImpsTransferBalance transferScreen(MainActivity home, String mobile) {
        home.findViewById(R.id.btnmoneytransfer).performClick();
        ImpsConsumerAuthActivity auth = follow(home, ImpsConsumerAuthActivity.class);
        ((EditText) auth.findViewById(R.id.editmobile)).setText(mobile);
        auth.findViewById(R.id.btncheck).performClick();
        return follow(auth, ImpsTransferBalance.class);
    }
}
