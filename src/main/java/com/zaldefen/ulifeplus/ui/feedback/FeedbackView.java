/*
 * Contract the feedback presenter implements; it adds nothing beyond Presenter<Object>.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import com.zaldefen.ulifeplus.base.Presenter;

interface FeedbackView extends Presenter<Object> {
}
