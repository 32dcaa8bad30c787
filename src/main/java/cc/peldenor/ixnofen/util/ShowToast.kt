package cc.peldenor.ixnofen.util

/** A short toast with the text, as ToastUtil.show. */
fun showToast(text: CharSequence?) = ToastUtil.show(text)
