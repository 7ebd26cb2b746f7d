package com.alrelio.app.middlegolds.view;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The players' media engine. ExoPlayer is not served by Maven Central, so it plays through the
 * platform MediaPlayer engine of the JiaoZi player.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
