/*
 * Empty final subclass of k_2 that passes b_2<TranscodeType> as k_2's first type argument.
 */
package b.d.a;

public final class b_2<TranscodeType> extends k_2<b_2<TranscodeType>, TranscodeType> {
}
