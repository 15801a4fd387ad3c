/*
 * Walks a visitor's route from the splash through the login to the home, printing each screen's
 * visible texts and saving a picture of the home. next() waits until the screen just built starts
 * another screen and returns that intent, and the next screen is built from it. The screens
 * therefore follow in the order the app itself starts them. The session is cleared first, so the
 * splash treats the run as a visitor's.
 */
package br.com.velrerix.start

import analytics.SessionManager
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.activities.SplashActivity
import br.com.velrerix.presentation.home.pro.HomeProFragment
import br.com.velrerix.presentation.user.login.LoginActivity
import br.com.velrerix.xmission.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command (README, "Starting the app"), run with `mvn test -Dtest=StartApp`; its name
 * keeps it out of the test suite. Robolectric creates the app from the manifest, which reaches the
 * stand-in server; the launcher sends a visitor to the login, the seeded member logs in and the
 * home opens with the server's feed. Each screen's texts are printed; the home is saved as
 * target/start/home.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    /** Lets the app's clock and the server's answers run until [done], for at most 15 s. */
    private fun waitFor(done: () -> Boolean) {
        // Running out of time just returns without failing. Each round moves the main looper's
        // clock on by 50 ms, so delayed posts come due.
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
    }

    private fun next(activity: Activity): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Collects texts depth-first in child order. A view that isn't VISIBLE hides its whole
     * subtree, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    @Test
    fun start() {
        SessionManager.getInstance().clear()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val login = Robolectric.buildActivity(LoginActivity::class.java, next(splash)).setup().visible().get()
        show(login)
        login.requireViewById<EditText>(R.id.email_field).setText("maria@igreja.example")
        login.requireViewById<EditText>(R.id.password_field).setText("senha123")
        login.performLogin()

        val home = Robolectric.buildActivity(HomeActivity::class.java, next(login)).setup().visible().get()
        val feed = home.supportFragmentManager.findFragmentByTag(R.id.home_navigation_option_one.toString()) as HomeProFragment
        waitFor { feed.adapter.currentList.isNotEmpty() }
        // One more 50 ms of looper time lets work posted after the feed filled run before the
        // texts are read.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        show(home)

        val root = home.window.decorView
        // The w360dp-h640dp-xhdpi qualifiers give a 720x1280 px screen at xhdpi's 2x density.
        // Native graphics mode makes the draw below produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start/home.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== saved ${png.absolutePath}")
    }
}
