package nl.vi.shared.repositories

import android.os.Looper
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import nl.vi.model.competition.CompetitionListResponse
import nl.vi.shared.repositories.callbacks.RepositoryCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The competition list the Competitions and MyVi tabs load: a fresh fetch answers its caller once. */
@RunWith(RobolectricTestRunner::class)
class CompetitionRepositoryTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @Test
    fun aFreshFetchAnswersOnce() {
        val answers = CopyOnWriteArrayList<CompetitionListResponse>()
        CompetitionRepository.getCompetitionsAsync(true, object : RepositoryCallback<CompetitionListResponse> {
            override fun onResponse(response: CompetitionListResponse) {
                answers.add(response)
            }
        })
        for (i in 0 until 150) {
            if (answers.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The second answer, when there was one, followed at once on the same coroutine.
        Thread.sleep(500)
        assertEquals(1, answers.size)
        assertTrue(answers[0].response.any { section -> section.competitions.any { it.name == "Eredivisie" } })
    }
}
