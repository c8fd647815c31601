/*
 * Bottom-sheet dialog fragment with no members beyond those BottomSheetDialogFragment provides.
 */
package com.valnozo.totality.fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ComplaintFragment extends BottomSheetDialogFragment {
}
