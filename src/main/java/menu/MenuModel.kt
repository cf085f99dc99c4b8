package menu

import android.view.Menu

/** The support library's menu. */
interface MenuModel : Menu
