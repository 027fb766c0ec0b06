// Stand-in for the JieLi audio decode SDK (vendor AAR, not served): a decoder failure.
package com.jieli.jl_audio_decode.exceptions;

public class OpusException extends Exception {
    public OpusException(String message) {
        super(message);
    }
}
