/*
 * Empty open base class for album fragments; it adds nothing of its own to UIBaseFragment.
 */
package com.module.albums.fragment

import com.obrora.uikit.base.UIBaseFragment

open class AlbumsBaseFragment : UIBaseFragment() {

}
