package com.valnozo.totality.fragment;

public class ComplaintFragment extends b.k.a.c.q.c {
}
