package com.valnozo.totality.fragment;

public class ProgressNotesInterpretationFragment extends b.k.a.c.q.c {}
