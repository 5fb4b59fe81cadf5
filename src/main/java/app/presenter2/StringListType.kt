package app.presenter2

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<ArrayList<String>>() {
}
