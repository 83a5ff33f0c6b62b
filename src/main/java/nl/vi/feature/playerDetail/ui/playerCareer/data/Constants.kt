package nl.vi.feature.playerDetail.ui.playerCareer.data

import androidx.compose.ui.unit.dp

// for ui view
val playerCareerFrameWith = 28.dp
