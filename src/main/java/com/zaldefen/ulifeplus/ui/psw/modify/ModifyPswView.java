/*
 * View type for the password-change screen, implemented by ModifyPswActivity and used as the
 * presenter's view type.
 */
package com.zaldefen.ulifeplus.ui.psw.modify;

interface ModifyPswView  {
}
