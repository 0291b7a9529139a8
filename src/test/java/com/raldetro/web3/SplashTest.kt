/*
 * Robolectric tests of the start screen, each checking where AppDriver.launch lands depending on
 * the password and auto-lock time stored before it.
 */
package com.raldetro.web3

import com.raldetro.web3.ui.login.LoginActivity
import com.raldetro.web3.ui.login.WalletHomeActivity
import com.raldetro.web3.utils.MMKVUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun freshStartLandsOnWalletHome() {
        // With nothing stored, the app lands on WalletHomeActivity.
        assertTrue(AppDriver.launch() is WalletHomeActivity)
    }

    @Test
    fun storedPasswordAndElapsedAutoLockLandOnLogin() {
        MMKVUtils.putPassword("123456")
        // closed long ago (no close time stored), with a one-minute auto-lock
        MMKVUtils.putAutoLockAppTime(60_000)
        // A stored password with an elapsed one-minute auto-lock sends the start to LoginActivity.
        assertTrue(AppDriver.launch() is LoginActivity)
    }
}
