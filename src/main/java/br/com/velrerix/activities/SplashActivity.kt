package br.com.velrerix.activities

import br.com.velrerix.presentation.base.activity.BaseSplashActivity

/** The launcher: the splash screen of [BaseSplashActivity], which routes to the home or to login. */
class SplashActivity : BaseSplashActivity()
