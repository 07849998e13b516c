/*
 * Empty view interface that the reset activity implements.
 */
package com.zaldefen.ulifeplus.ui.resetfactorypwd;

interface ResetFactoryPwdView {
}
