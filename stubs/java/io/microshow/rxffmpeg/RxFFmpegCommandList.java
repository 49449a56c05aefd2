// Stand-in for io.microshow.rxffmpeg.RxFFmpegCommandList (RxFFmpeg, not served by any registry here):
// only the members the app calls. The commands run on the machine's ffmpeg through RxFFmpegInvoke.
package io.microshow.rxffmpeg;

import java.util.ArrayList;

/** An ffmpeg command line; it starts with the program name "ffmpeg". */
public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList() {
        add("ffmpeg");
    }

    public RxFFmpegCommandList append(String argument) {
        add(argument);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
