package menu

import android.content.Context
import android.view.Menu

/** Shows a support menu as a framework Menu. */
class MenuWrapper(val context: Context, menu: MenuModel?) : Menu by menu!!
