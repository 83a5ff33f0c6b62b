package nl.vi.compose

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the activities that show Compose content; the comment fragments they host need the
 * support fragment manager, and the full-screen web view works on its window and orientation.
 */
abstract class BaseComposeActivity : AppCompatActivity()
