package app.adapter

import android.content.Context

class StringTagAdapter(context: Context) : TagAdapter(context, 1)
