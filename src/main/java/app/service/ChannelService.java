/*
 * Channel media controls that start and stop audio, video and voice intercom, each returning a
 * RequestTask. Only startAudio takes no phone argument.
 */
package app.service;

import hh.RequestTask;

public interface ChannelService {

    RequestTask startAudio();
    RequestTask stopAudio(String phone);
    RequestTask startVideo(String phone);
    RequestTask stopVideo(String phone);
    RequestTask startVoiceIntercom(String phone);
    RequestTask stopVoiceIntercom(String phone);

}
