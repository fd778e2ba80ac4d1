package com.miravik.zj24h.domain.eventbus;

import com.miravik.zj24h.domain.eventbus.base.EventBase;

/**
 * 去掉语音的那个动画
 */
public class CancelSpeechAnimEvent extends EventBase {
}
