/*
 * Runs the splash screen: onCreate inflates the layout, posts startup events and runs
 * AppInitializer, then builds a two-second timer that onResume starts and onStop cancels. When the
 * timer finishes, openNextScreen sends a logged-in user to the home screen, forwarding any deep
 * link, and anyone else to login, unless a pending-term flag holds the user here. restartApp
 * relaunches the app from SplashActivity.
 */
package br.com.velrerix.presentation.base.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import analytics.AppInitializer;
import analytics.SessionManager;
import analytics.StringUtils2;
import br.com.velrerix.activities.SplashActivity;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.presentation.home.pro.HomeProActivity;
import br.com.velrerix.presentation.user.login.LoginActivity;
import br.com.velrerix.xmission.R;
import de.greenrobot.event.EventBus;
import events.ConfigStartEvent;
import events.PreloadEvent;
import events.SessionStartEvent;

public class BaseSplashActivity extends AppCompatActivity {

    public static final String splashActivityName = SplashActivity.class.getCanonicalName();

    public ImageView logoView;
    public CountDownTimer timer;

    public static void restartApp( Activity activity ) {
        // makeRestartActivityTask clears the current task and makes SplashActivity its root, so
        // the whole startup flow runs again.
        activity.startActivity( Intent.makeRestartActivityTask( new Intent( activity, SplashActivity.class ).getComponent() ) );
    }

    public void openNextScreen() {
        BasicUserPerson person = SessionManager.getInstance().getUser();
        boolean isTherePendingTerm = SessionManager.getInstance().getBoolean( "IS_THERE_A_PENDING_TERM", false );

        //se existe pendencia de termo nao deve ir para a home
        if ( isTherePendingTerm ) {
            // Nothing is started or finished here, so the splash screen simply stays up.
            return;
        }

        if ( person != null ) {
            HomeProActivity.Companion.start( this );
            // The deep link starts after home, so the linked screen opens on top of it; this
            // activity is not finished on this branch.
            handleDeepLink();

        } else {
            LoginActivity.launch( this, null );
            // Finishing here keeps the splash from staying in the back stack under login.
            finish();
        }
    }

    public void initServices() {
        // The three events go out in this order on the default EventBus before AppInitializer
        // runs.
        EventBus.getDefault().post( new SessionStartEvent() );
        EventBus.getDefault().post( new ConfigStartEvent() );
        EventBus.getDefault().post( new PreloadEvent() );

        AppInitializer.init( this );
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_splash );
        bindViews();
        initServices();
        // startTimer only builds the timer; onResume starts it.
        startTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        startLogoAnimation();

        if ( timer != null ) {
            // Each resume counts the full two seconds again, since CountDownTimer.start begins
            // from the start.
            timer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if ( timer != null ) {
            // Cancelling on stop keeps onFinish from navigating while the splash is in the
            // background.
            timer.cancel();
        }
    }

    public final void bindViews() {
        logoView = ( ImageView ) findViewById( R.id.splash_img_logo );
    }

    public void handleDeepLink() {
        String uri = getIntent().getStringExtra( "DEEP_LINK_URI" );

        if ( StringUtils2.isNotNullOrBlank( uri ) ) {
            //Se for um deeplink de aplicação
            Intent intent = new Intent( Intent.ACTION_VIEW,
                                        Uri.parse( uri ) );

            try {
                // An ACTION_VIEW intent with no matching handler is dropped without error.
                startActivity( intent );
            } catch ( ActivityNotFoundException ignored ) {
            }

            //Limpa possiveis dados a mais no Intent.
            if ( getIntent().getExtras() != null ) {
                getIntent().getExtras().clear();
            }
        }
    }

    public void startTimer() {
        // 2000 ms in total with 1000 ms ticks; onTick does nothing and only onFinish matters.
        timer = new CountDownTimer( 2000, 1000 ) {
            public void onTick( long millisUntilFinished ) {
            }

            public void onFinish() {
                openNextScreen();
            }
        };
    }

    public final void startLogoAnimation() {
        if ( logoView != null ) {
            Animation animation = AnimationUtils.loadAnimation( this, R.anim.fade_in_logo );
            logoView.startAnimation( animation );
        }
    }
}
