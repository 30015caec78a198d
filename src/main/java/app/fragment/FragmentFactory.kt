/*
 * Creates Fragment instances by class name through reflection and caches each loaded Class so
 * later requests skip the class loader. createFragment supplies the context's class loader.
 * instantiateFragment loads the class, creates the instance and attaches arguments. On any failure
 * it returns an ErrorFragment instead of throwing.
 */
package app.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.collection.SimpleArrayMap
import androidx.fragment.app.Fragment
import com.zenvinex.ErrorFragment

/**
 * Fragment创建
 *
 */
object FragmentFactory {
    /**
     * Keyed by the class name passed in; entries are never removed.
     */
    private val fragmentClassCache: SimpleArrayMap<String, Class<*>> = SimpleArrayMap<String, Class<*>>()

    /**
     * 实例化Fragment
     * @param classLoader ClassLoader
     * @param fName Fragment类名
     * @param args 参数
     * @return Fragment
     */
    private fun instantiateFragment(
        classLoader: ClassLoader?,
        fName: String?,
        args: Bundle?
    ): Fragment {
        try {
            // A null loader, or a null or empty name, returns the error fragment before the cache
            // is touched.
            if (null == classLoader || TextUtils.isEmpty(fName)) {
                return ErrorFragment.create()
            }
            var clazz: Class<*>? = fragmentClassCache[fName]
            if (null == clazz) {
                clazz = classLoader.loadClass(fName!!)
                fragmentClassCache.put(fName, clazz)
            }
            // Requires a public no-argument constructor. A missing constructor, a failed load or a
            // non-Fragment class throws and is caught below.
            val f = clazz?.newInstance() as Fragment
            if (null != args) {
                // Uses the fragment's own class loader so the Bundle can unmarshal Parcelable
                // values of the fragment's classes.
                args.classLoader = f.javaClass.classLoader
                f.arguments = args
            }
            return f
        } catch (e: Throwable) {
            Log.e(
                "FragmentHelper",
                "Unable to instantiate fragment " + fName + ": make sure class name exists, is public, and has an"
                        + " empty constructor that is public",
                e
            )
            return ErrorFragment.create()
        }
    }

    /**
     * 创建Fragment
     * @param context 上下文
     * @param fName Fragment类名
     * @param args 参数
     * @return Fragment
     */
    @JvmOverloads
    fun createFragment(context: Context, fName: String?, args: Bundle? = null): Fragment {
        return instantiateFragment(context.classLoader, fName, args)
    }
}
