/*
 * Supplies the profile screen's menu by overriding the list builder inherited from ProfileActivity
 * with four entries. Each entry pairs a number, an icon, a label read through getString and the
 * activity class it opens.
 */
package br.com.velrerix.activities

import br.com.velrerix.models.MenuItem
import br.com.velrerix.presentation.hymnal.HymnalActivity
import br.com.velrerix.presentation.notes.NotesActivity
import br.com.velrerix.presentation.notification.NotificationListActivity
import br.com.velrerix.presentation.smallgroup.SmallGroupsActivity
import br.com.velrerix.presentation.user.profile.ProfileActivity
import br.com.velrerix.xmission.R

class CustomProfileActivity : ProfileActivity() {
    /**
     * Each call builds and returns a new mutable list, filled inside also, so entries keep the
     * order they are added below.
     */
    override fun buildMenuItems() = mutableListOf<MenuItem>().also {
        it.add(MenuItem(10, R.drawable.ic_menu_notification,
                getString(R.string.option_notification),
                NotificationListActivity::class.java))

        it.add(MenuItem(8, R.drawable.ic_menu_group,
                getString(R.string.option_group),
                SmallGroupsActivity::class.java))

        it.add(MenuItem(5, R.drawable.ic_menu_notes,
                getString(R.string.option_note),
                NotesActivity::class.java))

        it.add(MenuItem(15, R.drawable.ic_menu_hymnal,
                getString(R.string.hymnal_title),
                HymnalActivity::class.java))
    }
}
