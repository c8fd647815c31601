/*
 * Bottom sheet dialog fragment with no behaviour of its own.
 */
package com.valnozo.totality.fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ProgressNotesInterpretationFragment extends BottomSheetDialogFragment {}
