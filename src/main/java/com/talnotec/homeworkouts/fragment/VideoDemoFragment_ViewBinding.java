/*
 * Binds VideoDemoFragment's mVideoView to the videoView id in the source view, typed as a
 * VideoView; no click handlers are attached.
 */
package com.talnotec.homeworkouts.fragment;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.c_2;

public class VideoDemoFragment_ViewBinding implements Unbinder {
  public VideoDemoFragment_ViewBinding(VideoDemoFragment target, View source) {
    target.mVideoView = c_2.a(c_2.b(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", VideoView.class);
  }
}
