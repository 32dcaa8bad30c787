package app.eventloop

/** A short toast with the text, as ToastUtil.show. */
fun ShowToast(text: CharSequence?) = ToastUtil.show(text)
