/*
 * Tests the main menu after login. The bottom bar must switch the pager's page, the drawer's items
 * and header must open their screens, logging out must clear the device and the token, and the
 * help buttons must open a chat link. The navigation checks read the next started intent's
 * component instead of running the target screens.
 */
package com.norvivel.schoolmanagerteacher.ui.start

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import com.norvivel.schoolmanagerteacher.AppHost
import com.norvivel.schoolmanagerteacher.R
import com.norvivel.schoolmanagerteacher.ui.aboutUs.AboutUsActivity
import com.norvivel.schoolmanagerteacher.ui.aboutUs.YoutubePlayListActivity
import com.norvivel.schoolmanagerteacher.ui.diary.DiaryActivity
import com.norvivel.schoolmanagerteacher.ui.organization.OrganizationActivity
import com.norvivel.schoolmanagerteacher.ui.profile.ProfileActivity
import com.norvivel.schoolmanagerteacher.ui.security.LoginActivity
import com.norvivel.schoolmanagerteacher.ui.vacations.VacationActivity
import java.net.URLEncoder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    @Test
    fun theBottomBarAndTheDrawerOpenTheirPagesAndScreens() {
        val menu = AppHost.login()
        val pager = menu.findViewById<ViewPager2>(R.id.viewPager)
        AppHost.tap(menu, R.id.notificationFragment)
        // Bottom-bar items map to pager pages by position: notifications is page 1 and home is
        // page 0.
        assertEquals(1, pager.currentItem)
        AppHost.tap(menu, R.id.homeFragment)
        assertEquals(0, pager.currentItem)
        AppHost.tap(menu, R.id.menuBottomNavigation)
        // The drawer slides open as the screen is drawn over the next frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        AppHost.screenshot(menu, "main-menu-drawer")
        AppHost.screenshot(menu, "main-menu-drawer")
        assertTrue(menu.findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerVisible(GravityCompat.START))

        val drawer = menu.findViewById<NavigationView>(R.id.nav_view)
        // Pairs each drawer item with the screen it must start. The loop clicks them in turn
        // without leaving the menu, reading one started intent per item.
        val screens = mapOf(
            R.id.navAboutUs to AboutUsActivity::class.java,
            R.id.navVideo to YoutubePlayListActivity::class.java,
            R.id.navVacation to VacationActivity::class.java,
            R.id.navOrganization to OrganizationActivity::class.java,
            R.id.navAgent to DiaryActivity::class.java,
        )
        for ((item, screen) in screens) {
            drawer.menu.performIdentifierAction(item, 0)
            AppHost.settle(100)
            // The intent is only inspected and the target activity is never created, so the menu
            // stays the current screen for the next item.
            assertEquals(screen.name, AppHost.nextIntent()!!.component!!.className)
        }
        drawer.getHeaderView(0).findViewById<View>(R.id.lblItemProfile).performClick()
        AppHost.settle(100)
        assertEquals(ProfileActivity::class.java.name, AppHost.nextIntent()!!.component!!.className)
    }

    @Test
    fun logOutRemovesTheDeviceAndOpensLogin() {
        val menu = AppHost.login()
        // The device must be present before logout, so that finding it null afterwards shows
        // logout removed it.
        assertTrue(storedDevice() != null)
        AppHost.tap(menu, R.id.grpLogOut, 1000)
        assertEquals(LoginActivity::class.java, AppHost.next()!!.javaClass)
        assertNull(storedDevice())
        // After logout the token preference must read as an empty string.
        assertEquals("", prefs.getPreference("SMTOKEN"))
    }

    @Test
    fun whatsAppHelpOpensTheChatWithTheServiceCode() {
        val menu = AppHost.login()
        AppHost.tap(menu, R.id.whatsappButton)
        val chat = AppHost.nextIntent()!!
        assertEquals(Intent.ACTION_VIEW, chat.action)
        // The expected text is the whatsappMessage string filled with the service code and
        // URL-encoded as UTF-8, so the whole link can be compared exactly.
        val text = URLEncoder.encode(menu.getString(R.string.whatsappMessage, "DEMO01-1001"), "UTF-8")
        assertEquals("https://api.whatsapp.com/send?phone=520000000000&text=$text", chat.dataString)

        // From the login screen, before anyone has logged in.
        val login = AppHost.start(Intent(AppHost.app, LoginActivity::class.java))
        AppHost.tap(login, R.id.lblHelp)
        val help = AppHost.nextIntent()!!
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertTrue(help.dataString!!.startsWith("https://api.whatsapp.com/send?phone="))
    }
}
