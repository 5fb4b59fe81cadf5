/*
 * Supplies a new VideoService, so it can be passed to lazy.
 */
package app.presenter2

import app.api.VideoService

object KsdInteractorProvider : () -> VideoService {
  override fun invoke(): VideoService {
    return VideoService()
  }
}
