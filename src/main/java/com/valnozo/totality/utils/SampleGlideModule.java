package com.valnozo.totality.utils;

import b.d.a.p.a;

public class SampleGlideModule extends a {
}
