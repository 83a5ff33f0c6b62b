// Stand-in for the unserved KMMDI dependency-injection library: inject() hands out the Kotlin
// object singleton of the requested type (its static INSTANCE), as the app's repositories are
// objects.
package au.com.alphakaizen

object KMMDI {
    inline fun <reified T : Any> inject(): T = T::class.java.getField("INSTANCE").get(null) as T
}
