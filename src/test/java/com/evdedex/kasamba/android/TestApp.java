package com.evdedex.kasamba.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdedex.kasamba.android.experts.presentation.categorypage.ExpertListWithCategoryFragment;
import com.evdedex.kasamba.android.experts.presentation.myexperts.MyExpertsFragment;
import com.evdedex.kasamba.android.login.LoginFragment;
import com.evdedex.kasamba.android.managers.ProfileManager;
import com.evdedex.kasamba.android.onboarding.OnboardingFragment;
import com.evdedex.kasamba.android.ui.MainActivity;
import com.evdedex.kasamba.android.ui.SplashActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Starts the app as Android would (the manifest's Application is Robolectric's; then the launcher
 * SplashActivity and the MainActivity it starts) against the stand-ins, and gives the tests the host's
 * and the user's part: looper time, taps and typing.
 */
public final class TestApp {

    private static final List<ActivityController<MainActivity>> running = new ArrayList<>();

    private TestApp() {
    }

    /** Starts the stand-ins afresh, then the app from its launcher, and returns MainActivity on its first screen. */
    public static MainActivity start() throws Exception {
        return start(null);
    }

    /** As start(), with the launcher intent carrying a link. */
    public static MainActivity start(Uri link) throws Exception {
        StandIns.start();
        StandIns.reset();
        newProcess();
        return launch(link);
    }

    /** Starts the app from its launcher again, in the same process, against the stand-ins as they are. */
    public static MainActivity launch(Uri link) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setData(link);
        ActivityController<SplashActivity> splashController = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        SplashActivity splash = visible(splashController.get());
        waitUntil("the splash screen to start MainActivity", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // the splash screen finished itself: the system destroys it
        if (splash.isFinishing()) splashController.pause().stop().destroy();
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        running.add(mainController);
        MainActivity main = visible(mainController.get());
        waitUntil("the first screen", () -> screen(main) != null && screen(main).getView() != null);
        return main;
    }

    /**
     * Each test starts the app in a new process on Android. Robolectric gives each test a new Application but keeps
     * the app's static singletons: forget them (static fields of an app class that hold that class).
     */
    public static void newProcess() throws Exception {
        for (ActivityController<MainActivity> c : running) {
            try {
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // an activity of an earlier test's application: gone with it
            }
        }
        running.clear();
        forgetSingletons();
        // what the old process still had in flight may build singletons again on its way out
        Thread.sleep(300);
        forgetSingletons();
        // Android starts the manifest's content providers (the SDKs' initialisers) before the Application runs on
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    private static void forgetSingletons() throws Exception {
        Path classes = Paths.get(ClassLoader.getSystemResource("com/evdedex/kasamba/android/R.class").toURI())
                .getParent().getParent().getParent().getParent().getParent();
        try (Stream<Path> files = Files.walk(classes.resolve("com/evdedex"))) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                String name = classes.relativize(f).toString().replace('/', '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, R.class.getClassLoader());
                for (Field field : type.getDeclaredFields()) {
                    int m = field.getModifiers();
                    if (Modifier.isStatic(m) && !Modifier.isFinal(m) && field.getType() == type) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        }
    }

    /** The window Robolectric creates stays hidden; make it visible, so that animations run. */
    private static <T extends Activity> T visible(T activity) {
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ClassParameter.from(boolean.class, true));
        idle();
        return activity;
    }

    /** The user switches to another app and back: MainActivity is paused and stopped, then started and resumed again. */
    public static void leaveAndReturn(MainActivity main) {
        for (ActivityController<MainActivity> c : running) if (c.get() == main) c.pause().stop().restart().resume();
        idle();
    }

    /** Runs what is due on the main thread, after a short real pause for the app's background threads. */
    public static void idle() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles until the condition holds; fails after 30 seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            idle();
        }
    }

    /** The screen shown in R.id.rootFrameLayout. */
    public static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.rootFrameLayout);
    }

    /** Waits until a screen of that class shows, and returns it. */
    public static <T extends Fragment> T waitForScreen(MainActivity main, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> type.isInstance(screen(main)) && screen(main).getView() != null);
        return type.cast(screen(main));
    }

    /** Opens the navigation drawer and taps its row with that id. */
    public static void drawer(MainActivity main, int row) {
        main.openDrawer();
        idle();
        tap(main.findViewById(R.id.navigation_drawer), row);
    }

    /** Starts the app past onboarding and signs in through the drawer's sign-in screen; returns on the home screen. */
    public static MainActivity signIn(String email, String password) throws Exception {
        MainActivity main = start();
        if (screen(main) instanceof OnboardingFragment) tap(screen(main).requireView(), R.id.tv_onboarding_login);
        else drawer(main, R.id.menu_sign_in);
        View login = waitForScreen(main, LoginFragment.class).requireView();
        type(login, R.id.email, email);
        type(login, R.id.password, password);
        tap(login, R.id.sign_in);
        waitUntil("the signed-in home screen", () -> ProfileManager.getInstance().isLogged()
                && (screen(main) instanceof MyExpertsFragment || screen(main) instanceof ExpertListWithCategoryFragment));
        return main;
    }

    /** The seeded member of the stand-in's catalogue. */
    public static MainActivity signIn() throws Exception {
        return signIn("dana@example.com", "Moonlight7");
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Types into the EditText with that id under root. */
    public static void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        field.requestFocus();
        field.setText(text);
        idle();
    }

    /** Taps the view with that id under root. */
    public static void tap(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        v.performClick();
        idle();
    }
}
