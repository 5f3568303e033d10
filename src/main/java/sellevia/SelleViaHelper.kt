package sellevia

import account.UserSession
import androidx.core.content.FileProvider
import app.album.AlbumInfo
import app.album.model.FileTypeChecker
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import builtins.BuiltinsUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.internal.measurement.ga_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k4_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l4_2
import com.module.albums.R
import com.tencent.mars.xlog.Log
import app.common.AppUtils
import convert.Converter
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor
import descriptors.Descriptor
import descriptors.PackageViewDescriptor
import descriptors.PropertyDescriptor
import descriptors.SourceElement
import descriptors.TypeParameterDescriptor
import helpers.KotlinTypeRefiner
import measurement.FlagRegistry
import measurement.ValueSupplier
import net.Url
import net.UrlCallback
import overriding.DefaultEquivalence
import overriding.OverridingChecker
import overriding.OverridingContext
import overriding.OverridingTypeMatcher
import overriding.OverridingUtil
import search.SearchUtils
import sort.SortMode
import specialbuiltins.BuiltinMethods
import tasks.FailureListener
import com.blankj.utilcode.util.FileUtils
import util.StorageState
import java.io.File
import com.blankj.utilcode.util.Utils

/**
 * 相册分享帮助类
 *
 */
open class SelleViaHelper : Converter, UrlCallback, FailureListener, ValueSupplier {


    companion object {
        @JvmField
        var count: Int = 0

        @JvmField
        var flag: Boolean = false


        /**
         * INSTANCE, DEFAULT, SHARED, COMMON and GLOBAL are five distinct instances, not aliases of
         * one object.
         */
        @JvmField
        val INSTANCE = SelleViaHelper()

        @JvmField
        val barcodeProvider = k4_2()

        @JvmField
        val barcodeCollector = l4_2()

        @JvmField
        val DEFAULT = SelleViaHelper()

        @JvmField
        val SHARED = SelleViaHelper()

        @JvmField
        val COMMON = SelleViaHelper()

        @JvmField
        val GLOBAL = SelleViaHelper()

        @JvmStatic
        fun SortMode.toSortOrder(): Int {
            // Maps by ordinal, so reordering SortMode constants changes the result: 0→3, 1→1, 2→2.
            // Any further constant throws.
            return when (ordinal) {
                0 -> 3
                1 -> 1
                2 -> 2
                else -> throw NoWhenBranchMatchedException()
            }

        }

        @JvmStatic
        fun isSpecialBuiltinMember(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
            // A member whose name is not listed can never qualify, even through its overrides.
            if (callableMemberDescriptor.name !in BuiltinMethods.names) return false
            if (SearchUtils.fqNameOf(callableMemberDescriptor) in BuiltinMethods.classNames
                && callableMemberDescriptor.valueParameters.isEmpty()
            ) {
                return true
            }

            // Recurses up the overridden chain only for overridable builtins, so the search ends
            // at the first non-overridable member.
            if (!BuiltinsUtils.isOverridableBuiltin(callableMemberDescriptor)) return false

            return callableMemberDescriptor.overriddenDescriptors.any { isSpecialBuiltinMember(it) }
        }

        @JvmStatic
        fun shareFiles(context: Context, shareList: List<AlbumInfo>) {
            var temp = ""
            // path is null only when storage is unavailable. A missing external cache dir yields
            // "", which still continues.
            var path = if (StorageState.isAvailable()) {
                val c = Utils.getApp().externalCacheDir
                if (c!= null)
                    c.absolutePath
                else
                    ""
            } else null

            if (path == null) {
                ToastUtils.showShort(R.string.albums_fragment_sdcard_error)
                return
            }

            val shareFileList = ArrayList<String>()
            shareFileList.clear()

            // Each copy is named share path + deviceName + "_" + timeStamp + fileType, with
            // nothing between the last two. For example, "cam", 123, ".jpg" gives "cam_123.jpg".
            // Two items with the same device, time and type map to the same file.
            for (file in shareList) {
                //分享文件先复制出来
                temp = (AppUtils.getSharePath(UserSession.userId) +
                        file.deviceName + "_" + file.timeStamp +
                        file.fileType)

                // The copy result is not checked, so the list always gets one entry per input
                // item.
                FileUtils.copy(FileUtils.getFileByPath(file.filePath), FileUtils.getFileByPath(temp))
                shareFileList.add(temp)
            }
            Log.d("AlbumsFunction", "Share file list size = " + shareFileList.size)

            // Because every item is added, this branch is reached only for an empty shareList.
            if (shareFileList.size == 0) {
                Log.e("AlbumsFunction", "share file copy error!!!")
                return
            }
            var hasVideo = false
            for (file in shareList) {
                if (FileTypeChecker.isVideoFile(file.fileType)) {
                    hasVideo = true
                    break
                }
            }

            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.type = if (hasVideo) "video/*" else "image/*"

            if (1 == shareFileList.size) {
                var a = File(shareFileList[0])
                var b = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //包名.fileprovider
                    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", a)
                } else Uri.fromFile(a)

                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_STREAM, b)
            } else if (1 < shareFileList.size) {
                var uriList = ArrayList<Uri>()
                for (a in shareFileList) {
                    var file = File(a)
                    var uri: Uri? = null
                    uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                    } else Uri.fromFile(file)
                    if (uri!= null)  uriList.add(uri)
                }
                intent.action = Intent.ACTION_SEND_MULTIPLE
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
            }
            // Without these grants the receiving app cannot open the content URIs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            var intentChooser = Intent.createChooser(intent, context.resources.getString(R.string.albums_fragment_share_file))
            context.startActivity(intentChooser)

        }

        @JvmStatic
        fun getSourceOf(d: DeclarationDescriptor): SourceElement? {
            var a: DeclarationDescriptor = d
            // Follows the first overridden descriptor until a real declaration is reached. Returns
            // null if a fake override has none.
            while (a is CallableMemberDescriptor && a.kind == CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
                var x = a.overriddenDescriptors
                a = x.firstOrNull() ?: return null
            }
            return a.source
        }

        @JvmStatic
        fun incrementLevel(num: Int): Int {
            // 0..14 step up by one, so 14 gives 15, and 16 gives 17. 15, negatives and everything
            // else reset to 0.
            return when (num) {
                in 0..14 -> num + 1
                16 -> 17
                else -> 0
            }
        }
    }

    override fun onFailure(e: Exception) {
        android.util.Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    override fun get(): Any? {
        // touch the flag registry before reading the value
        FlagRegistry.flags
        return ga_2.s.a().l()
    }

    override fun apply(o: Any?): Any? {
        // null passes through; any non-ByteArray throws ClassCastException.
        return o as ByteArray?
    }

    override fun onRequest(url: Url) {}
    override fun onResponse(url: Url, list: List<*>?) {}


    fun isSameDeclaration(a: Descriptor?, b: Descriptor?, allowSameSource: Boolean, checkMutability: Boolean): Boolean {

       // Branch order decides which rule applies when a descriptor matches more than one type.
       return when {
            a is ClassDescriptor && b is ClassDescriptor -> a.fqName == b.fqName

            a is TypeParameterDescriptor && b is TypeParameterDescriptor  -> {
                areEquivalentCallables(a, b, allowSameSource, DefaultEquivalence)
            }
             a is DeclarationDescriptor && b is DeclarationDescriptor  -> {
                 val kotlinTypeRefiner = KotlinTypeRefiner.Default

                 // The same instance is always equal; the checks below apply only to distinct
                 // descriptors.
                 if(a != b)  {
                     if(a.name != b.name)
                         return false
                     if(checkMutability && a is PropertyDescriptor && b is PropertyDescriptor && a.isVar != b.isVar)
                         return false

                     // Two members of the same container are equal only when allowSameSource is
                     // set and both resolve to the same source.
                     if(a.containingDeclaration == b.containingDeclaration && (!allowSameSource || getSourceOf(a) != getSourceOf(b)))
                         return false
                     if(OverridingUtil.isExcluded(a) || OverridingUtil.isExcluded(b))  return false

                    var matcher =  matchesOwner(a, b, OverridingTypeMatcher, allowSameSource)
                     if (!matcher  ) return false
                     var context = OverridingContext(a, b, allowSameSource)
                     var overridingChecker = OverridingChecker(context, kotlinTypeRefiner)
                     // 1 is the result code of an overridable match
                     if (overridingChecker.isOverridableBy(a, b, null, true).resultCode() != 1 ||
                         overridingChecker.isOverridableBy(b, a, null, true).resultCode() != 1) {
                         return false
                     }
                 }
                 true
            }
            a is PackageViewDescriptor && b is PackageViewDescriptor -> a.fqName == b.fqName
            else -> a == b
        }

    }


    fun areEquivalentCallables(a: TypeParameterDescriptor, b: TypeParameterDescriptor, allowSameSource: Boolean, equivalentCallables: (Descriptor?, Descriptor?) -> Boolean): Boolean {
        return when {
            a == b -> true
            // Distinct type parameters of one owner are never equal.
            a.containingDeclaration == b.containingDeclaration -> false
            !matchesOwner(a, b, equivalentCallables, allowSameSource) -> false
            else -> {
                // With matching owners, parameters pair by position, e.g. index 0 matches only
                // index 0.
                var index1 = a.index
                var index2 = b.index
                index1 == index2
            }
        }
    }


    fun matchesOwner(a: Descriptor, b: Descriptor, equivalentCallables: (Descriptor?, Descriptor?) -> Boolean, allowSameSource: Boolean): Boolean {
        var containingDeclaration1 = a.containingDeclaration
        var containingDeclaration2 = b.containingDeclaration
         // Callable owners use the supplied comparator. Other owners recurse through
         // isSameDeclaration with mutability checked, climbing container by container.
         return if (containingDeclaration1 is CallableMemberDescriptor || containingDeclaration2 is CallableMemberDescriptor) {
            equivalentCallables(
                containingDeclaration1,
                containingDeclaration2
            )
        } else {
            isSameDeclaration(containingDeclaration1, containingDeclaration2, allowSameSource, true)
        }
    }
}
